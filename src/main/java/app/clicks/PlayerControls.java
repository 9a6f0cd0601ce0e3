package app.clicks;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.media3.common.Player;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The player's control bar: its player, the settings popup and its adapters, and the fullscreen state
 * (media3's PlayerControlView keeps these private).
 */
public class PlayerControls extends FrameLayout {
    public Player player;
    public final SettingsAdapter settingsAdapter;
    public final PopupWindow settingsWindow;
    public final RecyclerView settingsView;
    public View settingsButton;
    public RecyclerView.Adapter<?> speedAdapter;
    public RecyclerView.Adapter<?> audioTrackAdapter;
    private boolean fullscreen;

    public PlayerControls(Context context, SettingsAdapter settingsAdapter) {
        super(context);
        this.settingsAdapter = settingsAdapter;
        this.settingsView = new RecyclerView(context);
        this.settingsView.setLayoutManager(new LinearLayoutManager(context));
        this.settingsWindow = new PopupWindow(settingsView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    /** Sets the player's playback speed. */
    public static void setPlaybackSpeed(PlayerControls controls, float speed) {
        if (controls.player != null) {
            controls.player.setPlaybackSpeed(speed);
        }
    }

    /** Shows [adapter]'s choices in the settings popup under [anchor]. */
    public void displaySettingsWindow(RecyclerView.Adapter<?> adapter, View anchor) {
        settingsView.setAdapter(adapter);
        settingsWindow.showAsDropDown(anchor);
    }
}
