package app.frames

import android.view.Choreographer

/** Runs [callback] on the next frame. */
class FrameCallbackAdapter(private val callback: Runnable) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) = callback.run()
}
