package app.capture

/** A capture session that can be reset. */
fun interface CaptureSession {
    fun reset()
}

/** Holds a capture's current recording holder. */
class CaptureHandle(@JvmField val holder: Any)
