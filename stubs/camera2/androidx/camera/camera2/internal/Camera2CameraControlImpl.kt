// Stands in for camera-camera2's Camera2CameraControlImpl and its helpers (androidx.camera:camera-camera2 before
// the camera-pipe rewrite; version 1.6.1 here no longer holds them): only the members the app's code uses, the
// capture-result listeners and the session capture callbacks the control keeps.
package androidx.camera.camera2.internal

import android.hardware.camera2.TotalCaptureResult
import android.util.ArrayMap
import androidx.camera.core.impl.CameraCaptureCallback
import java.util.concurrent.Executor

class Camera2CameraControlImpl(val executor: Executor) {
    val sessionCallback = CameraControlSessionCallback(executor)
    val cameraCaptureCallbackSet = CameraCaptureCallbackSet()

    fun addCaptureResultListener(listener: CaptureResultListener) {
        sessionCallback.resultListeners.add(listener)
    }

    /** Told of each completed capture; true when it has what it waited for and can be dropped. */
    fun interface CaptureResultListener {
        fun onCaptureResult(captureResult: TotalCaptureResult): Boolean
    }
}

/** The capture-result listeners of a camera control's repeating session. */
class CameraControlSessionCallback(val executor: Executor) {
    val resultListeners = HashSet<Camera2CameraControlImpl.CaptureResultListener>()
}

/** The session capture callbacks of a camera control, with the executor each runs on. */
class CameraCaptureCallbackSet {
    val callbacks = HashSet<CameraCaptureCallback>()
    val callbackExecutors = ArrayMap<CameraCaptureCallback, Executor>()
}
