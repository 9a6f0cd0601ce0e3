// Stands for camera2's Camera2CameraImpl (not in camera-camera2 1.6.1, which is built on camera-pipe): the camera
// device is not rebuilt, only the members the app's code uses: its use-case attach state and the session config.
package camera

import android.util.Log
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.UseCaseAttachState

class Camera2CameraImpl(private val cameraId: String) {
    val useCaseAttachState = UseCaseAttachState(cameraId)
    var sessionConfig: SessionConfig? = null

    fun debugLog(message: String, throwable: Throwable?) {
        Log.d("Camera2CameraImpl", "{Camera@$cameraId} $message", throwable)
    }

    fun updateCaptureSessionConfig() {
        val builder = useCaseAttachState.activeAndAttachedBuilder
        sessionConfig = if (builder.isValid) builder.build() else null
    }
}
