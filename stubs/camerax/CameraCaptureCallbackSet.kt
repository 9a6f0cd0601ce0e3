// Stands for camera2's CameraCaptureCallbackSet (Camera2CameraControlImpl's session capture callbacks), not in
// camera-camera2 1.6.1: the callbacks with the executor each runs on.
package camera

import android.util.ArrayMap
import androidx.camera.core.impl.CameraCaptureCallback
import java.util.concurrent.Executor

class CameraCaptureCallbackSet {
    val callbacks = HashSet<CameraCaptureCallback>()
    val callbackExecutors = ArrayMap<CameraCaptureCallback, Executor>()
}
