/*
 * Inflates the layout and looks up its VideoView into a local variable, without setting any video
 * source on it.
 */
package lanvovan.melravo.activity.menu_publik.cctv;

import android.os.Bundle;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import lanvovan.melravo.R;

public class VideoPlayer_CCTV extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player__c_c_t_v);

        VideoView videoView = (VideoView) findViewById(R.id.videoView);
    }
}
