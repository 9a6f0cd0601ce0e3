package app.clicks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the player controls' settings list. */
public final class SettingViewHolder extends RecyclerView.ViewHolder {
    public final PlayerControls controls;

    public SettingViewHolder(PlayerControls controls, View itemView) {
        super(itemView);
        this.controls = controls;
    }
}
