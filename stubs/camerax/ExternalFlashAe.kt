// Stands for camera2's FocusMeteringControl external-flash AE mode switch and the Camera2CameraControlImpl
// session-update bookkeeping it waits on (camera-camera2 1.6.1 is built on camera-pipe and no longer ships them).
// No camera device is driven: each session update gets the next id, and a capture result carrying an id at least
// as new completes the waiting listener.
package camera

import androidx.concurrent.futures.CallbackToFutureAdapter

class ExternalFlashAeControl(@JvmField val control: SessionControl) {
    @JvmField var sessionListener: SessionUpdateListener? = null
    @JvmField var externalFlashAeModeEnabled = false
    @JvmField var isActive = false
}

class SessionControl {
    class Listeners {
        val listeners = HashSet<SessionUpdateListener>()
    }

    val callbacks = Listeners()
    private var sessionUpdateId = 0L

    fun updateSessionConfigSynchronous(): Long = ++sessionUpdateId

    fun addCaptureResultListener(listener: SessionUpdateListener) {
        callbacks.listeners.add(listener)
    }

    fun onCaptureResult(resultSessionUpdateId: Long) {
        callbacks.listeners.removeAll { it.onCaptureResult(resultSessionUpdateId) }
    }
}

/** Completes [completer] once a capture result of session update [sessionUpdateId] (or later) arrives. */
class SessionUpdateListener(
    private val control: ExternalFlashAeControl,
    private val sessionUpdateId: Long,
    private val completer: CallbackToFutureAdapter.Completer<Any?>,
) {
    fun onCaptureResult(resultSessionUpdateId: Long): Boolean {
        if (resultSessionUpdateId < sessionUpdateId) return false
        completer.set(null)
        return true
    }
}
