// Stands for camera2's CameraDeviceCompat and SessionConfigurationCompat (not in camera-camera2 1.6.1, which is built
// on camera-pipe): the camera device is asked to create the session; the session-open callback ends a failed opening.
package wrap

import android.hardware.camera2.CameraDevice
import android.os.Handler
import androidx.camera.core.impl.utils.futures.FutureCallback
import capture.SyncCaptureSession
import devicecompat.DeviceCompatImpl

class CompatWrapper : FutureCallback<Any?> {
    @JvmField val impl: Any?
    private val session: SyncCaptureSession?

    constructor(device: CameraDevice, handler: Handler) {
        impl = DeviceCompatImpl(device, handler)
        session = null
    }

    constructor(session: SyncCaptureSession) {
        impl = null
        this.session = session
    }

    override fun onSuccess(result: Any?) {}

    override fun onFailure(t: Throwable) {
        session!!.debugLog("openCaptureSession failed: $t")
        session.sessionRepository.onSessionClosed(session)
    }
}
