/*
 * Plays the HLS URL from the "url_cctv_hls_fullscreen" extra full-screen in its own ExoPlayer.
 * Unlike PlaySupervisor, it uses a plain DefaultHttpDataSource.Factory with no custom user agent
 * and no chunkless preparation. After setting up playback, it lays the content out behind the
 * status bar and makes the bar transparent. Its resume, pause and destroy handling follows the
 * same pattern: toggle play-when-ready, then release the player and set it to null.
 */
package lanvovan.melravo.activity.menu_publik.cctv;

import androidx.media3.exoplayer.source.MediaSource;

import androidx.media3.datasource.DefaultHttpDataSource;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.ui.PlayerView;

import lanvovan.melravo.R;

import java.util.Collections;
import java.util.List;

import androidx.media3.common.MediaItem;

import androidx.media3.exoplayer.ExoPlayer;

public class PlaySupervisorFullScreen extends AppCompatActivity {
    public ExoPlayer player;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_supervisor_full_screen);
        // Initialize ExoPlayer
        player = new ExoPlayer.Builder(PlaySupervisorFullScreen.this).build();

        // Find PlayerView
        PlayerView playerView = findViewById(R.id.exo_player_cctv);
        playerView.setPlayer(player);

        // Get URL from Intent
        String hlsUrl = null;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // If the extras or the key are missing, hlsUrl stays null and the player is left with
            // no source, though the window styling below still runs.
            hlsUrl = extras.getString("url_cctv_hls_fullscreen");
        }

        if (hlsUrl != null) {
            Uri uri = Uri.parse(hlsUrl);

            // HttpDataSourceFactory
            DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory();

            // Membuat MediaItem dan MediaSource HLS
            MediaItem mediaItem = MediaItem.fromUri(uri);
            MediaSource hlsMediaSource = new HlsMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(mediaItem);

            // Set MediaSource dan player siap diputar
            List list = Collections.singletonList(hlsMediaSource);
            player.setMediaSources(list);
            player.prepare();
            player.setPlayWhenReady(true); // Auto-play
        }

        // These flags let the layout extend under the status bar, which the transparent color set
        // below then shows through.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );

        // hapus flag translucent status bar, konten tampil di belakang status bar
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The bitwise AND with the complement clears only the translucent-status flag and leaves
        // every other window flag as it was.
        layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        window.setAttributes(layoutParams);

        // Change status bar color to transparent
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (player != null) player.setPlayWhenReady(true);
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (player != null) player.setPlayWhenReady(false);
    }

    @Override
    public final void onDestroy() {
        // The null check keeps a second destroy pass from calling release on a player that was
        // already released.
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
