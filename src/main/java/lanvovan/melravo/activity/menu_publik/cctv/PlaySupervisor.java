/*
 * Plays a live HLS stream whose URL comes in the "url_cctv_hls" extra, using an ExoPlayer attached
 * to a PlayerView. The stream is loaded through a data source factory that sends a user agent
 * built from the app name, the version and the Android release. The fullscreen button passes the
 * same URL on to PlaySupervisorFullScreen under another extra key. Without the extra, a dialog
 * that cannot be cancelled is shown, and its OK button is handled by PositiveListener. The player
 * field is shared by the lifecycle methods: resume and pause toggle play-when-ready, and destroy
 * releases it.
 */
package lanvovan.melravo.activity.menu_publik.cctv;

import androidx.media3.exoplayer.source.MediaSource;

import app.cctv.player.PlayerEventListener;

import app.account.PositiveListener;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.ui.PlayerView;

import lanvovan.melravo.R;

import java.util.Collections;
import java.util.List;

import androidx.media3.common.MediaItem;

import androidx.media3.datasource.DefaultDataSourceFactory;

import androidx.media3.exoplayer.ExoPlayer;

public class PlaySupervisor extends AppCompatActivity {
    public PlayerView playerView;
    public ExoPlayer player;
    public static final int DEFAULT_INDEX = 0;
    public ImageView fullscreenButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_supervisor);
        playerView = findViewById(R.id.exo_player_cctv);
        fullscreenButton = findViewById(R.id.enter_fullscreen);

        // The player is built before the extras are checked, so it exists even on the error path
        // and is still released in onDestroy.
        player = new ExoPlayer.Builder(PlaySupervisor.this).build();
        playerView.setPlayer(player);

        Bundle bundle = getIntent().getExtras();

        if (bundle != null && bundle.containsKey("url_cctv_hls")) {
            String hlsUrl = bundle.getString("url_cctv_hls");
            Uri uri = Uri.parse(hlsUrl);

            Context context = getApplicationContext();

            // user agent: nama aplikasi/versi (Linux;Android ...)
            String appName = context.getString(R.string.app_name);
            // Stays "?" if the package lookup throws.
            String versionName = "?";
            try {
                versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                // versi tidak diketahui, tetap "?"
            }
            // For example, app name "X", version "1.2" and Android release "13" give "X/1.2
            // (Linux;Android 13) AndroidXMedia3/1.8.0".
            String userAgent = appName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") AndroidXMedia3/1.8.0";
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, userAgent);

            MediaItem mediaItem = MediaItem.fromUri(uri);
            HlsMediaSource.Factory factory = new HlsMediaSource.Factory(dataSourceFactory);
            // Chunkless preparation lets the player prepare from the playlist information instead
            // of first downloading media segments.
            factory.setAllowChunklessPreparation(true);
            MediaSource mediaSource = factory.createMediaSource(mediaItem);

            // A single-element list, so the player holds exactly this one source.
            List list = Collections.singletonList(mediaSource);
            player.setMediaSources(list);
            player.prepare();
            player.setPlayWhenReady(true);

            // The listener gets this activity and the value 0.
            player.addListener(new PlayerEventListener(PlaySupervisor.this, 0));

            fullscreenButton.setOnClickListener(view -> {
                Intent intent = new Intent(PlaySupervisor.this, PlaySupervisorFullScreen.class);
                // The lambda captures hlsUrl, and fullscreen reads it back under the
                // "url_cctv_hls_fullscreen" key.
                intent.putExtra("url_cctv_hls_fullscreen", hlsUrl);
                startActivity(intent);
            });

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            // Guarded because getSupportActionBar can return null.
            if (getSupportActionBar() != null) {
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }

            // The title is set on a TextView inside the toolbar layout, not through the action bar
            // title.
            TextView txt_title_toolbar = (TextView) toolbar.findViewById(R.id.txt_title_toolbar);
            txt_title_toolbar.setTextSize(25f);
            txt_title_toolbar.setText("Live CCTV");

        } else {
            // Because it cannot be cancelled, the user can only leave through the OK button.
            AlertDialog.Builder builder = new AlertDialog.Builder(PlaySupervisor.this);
            builder.setCancelable(false)
                    .setMessage("URL tidak ditemukan, kembali ke halaman sebelumnya.")
                    .setNegativeButton("OK", new PositiveListener(PlaySupervisor.this, 4));
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    @Override
    public final void onDestroy() {
        // Releasing frees the player's resources; nulling the field makes the null checks in
        // onResume and onPause skip a released player.
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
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
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            // Returning true consumes the home click, so the superclass does not handle it as
            // well.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
