// Stands for camera-core's ImageCapture callback as the app's camera screen gives it (the screen it belongs to, the
// error, the captured image and the postview bitmap).
package receivers

import android.graphics.Bitmap
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy

abstract class CaptureListener(@JvmField val owner: Any) {
    abstract fun onError(exception: ImageCaptureException?)

    open fun onCaptureSuccess(image: ImageProxy) = image.close()

    open fun onPostviewBitmapAvailable(bitmap: Bitmap?) {}
}
