// Stands for the private state of media3's MediaCodecVideoRenderer (its output surface, event dispatcher, first-frame
// flag and dropped-buffer counters) and of VideoRendererEventListener.EventDispatcher (its handler and listener), which
// the renderer's VideoSink listener reads; the video engine is not rebuilt, only these members.
package video

import android.os.Handler
import android.view.Surface
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.video.VideoRendererEventListener
import androidx.media3.exoplayer.video.VideoSink
import media.MediaItem
import tracking.Tracker

class VideoEventDispatcher(@JvmField val handler: Handler?, @JvmField val listener: VideoRendererEventListener?)

/** The dispatcher's posted first-frame report: tells the listener the output and when it was rendered. */
class FirstFrameTask(
    private val dispatcher: VideoEventDispatcher,
    private val output: Any,
    private val renderTimeMs: Long,
    private val kind: Int,
) : Runnable {
    override fun run() {
        dispatcher.listener?.onRenderedFirstFrame(output, renderTimeMs)
    }
}

class VideoRenderer(@JvmField val eventDispatcher: VideoEventDispatcher) {
    @JvmField var outputSurface: Surface? = null
    @JvmField var firstFrameReported = false
    @JvmField var tracker: Tracker? = null
    @JvmField val decoderCounters = DecoderCounters()
    private var consecutiveDroppedFrameCount = 0

    fun updateDroppedFrameCounters(droppedInputBufferCount: Int, droppedDecoderBufferCount: Int) {
        decoderCounters.droppedInputBufferCount += droppedInputBufferCount
        val droppedBufferCount = droppedInputBufferCount + droppedDecoderBufferCount
        decoderCounters.droppedBufferCount += droppedBufferCount
        consecutiveDroppedFrameCount += droppedBufferCount
        decoderCounters.maxConsecutiveDroppedBufferCount =
            maxOf(consecutiveDroppedFrameCount, decoderCounters.maxConsecutiveDroppedBufferCount)
    }
}

/** The renderer's video-sink listener, with the player's stop and media-item messages. */
interface FrameListener : VideoSink.Listener {
    fun onStop()

    fun onMessage(mediaItem: MediaItem?)
}
