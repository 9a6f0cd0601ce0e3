package lanvovan.melravo._superapp.activities.cctv

import android.os.Bundle
import android.view.ScaleGestureDetector
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.cctv.player.PlayerEventListener
import app.main.listeners.TouchHandler
import lanvovan.melravo.databinding.ActivityStreamBinding

/** Plays one CCTV stream ("STREAM_URL") under its title ("STREAM_TITLE"); pinch zooms and two fingers rotate the picture. */
class StreamActivity : AppCompatActivity() {
    lateinit var binding: ActivityStreamBinding
    lateinit var playerView: PlayerView
    var player: ExoPlayer? = null
    var errorShown = false
    var bufferingStartTime = 0L
    lateinit var scaleDetector: ScaleGestureDetector
    lateinit var rotateDetector: RotateGestureDetector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStreamBinding.inflate(layoutInflater)
        setContentView(binding.root)
        playerView = binding.playerView
        binding.title.text = intent.getStringExtra("STREAM_TITLE")
        scaleDetector = ScaleGestureDetector(this, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                val scale = (playerView.scaleX * detector.scaleFactor).coerceIn(1f, 5f)
                playerView.scaleX = scale
                playerView.scaleY = scale
                return true
            }
        })
        rotateDetector = RotateGestureDetector { degrees -> playerView.rotation += degrees }
        playerView.setOnTouchListener(TouchHandler(this, 3))
        player = ExoPlayer.Builder(this).build().also {
            playerView.player = it
            it.addListener(PlayerEventListener(this, 1))
            it.setMediaItem(MediaItem.fromUri(intent.getStringExtra("STREAM_URL") ?: ""))
            it.playWhenReady = true
            it.prepare()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
        player = null
    }

    companion object {
        @JvmField
        val defaultValue = 0
    }
}
