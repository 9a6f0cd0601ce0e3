package streaming

import androidx.media3.common.Player
import lanvovan.melravo._superapp.activities.cctv.StreamActivity

/** Posted by PlayerEventListener: kind 0 retries after an error, kind 1 restarts a stream still buffering after 4.5 s. */
class StreamTask(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        val activity = target as StreamActivity
        val player = activity.player ?: return
        when (kind) {
            0 -> player.prepare()
            else -> {
                val buffering = System.currentTimeMillis() - activity.bufferingStartTime
                if (player.playbackState == Player.STATE_BUFFERING && activity.bufferingStartTime > 0 && buffering >= 4500L) {
                    player.seekToDefaultPosition()
                    player.prepare()
                }
            }
        }
    }
}
