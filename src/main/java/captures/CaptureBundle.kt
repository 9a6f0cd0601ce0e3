package captures

import android.graphics.Matrix
import android.graphics.Rect
import androidx.camera.core.ImageProxy

/** A captured image with what the capture request says about it. */
class CaptureBundle(@JvmField val image: ImageProxy, @JvmField val info: CaptureInfo)

/** The capture request's crop, rotation and sensor-to-image transform. */
class CaptureInfo(@JvmField val cropRect: Rect, @JvmField val rotationDegrees: Int, @JvmField val sensorToImage: Matrix?)
