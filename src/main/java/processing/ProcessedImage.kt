package processing

import android.graphics.Matrix
import android.graphics.Rect
import android.util.Size
import config.CaptureResultInfo
import imaging.ExifData

/** An image ready for the next capture step, with its EXIF data, size, crop, rotation and transform. */
class ProcessedImage(
    @JvmField val data: Any?,
    @JvmField val exif: ExifData?,
    @JvmField val format: Int,
    @JvmField val size: Size,
    @JvmField val cropRect: Rect,
    @JvmField val rotationDegrees: Int,
    @JvmField val sensorToBuffer: Matrix?,
    @JvmField val captureResult: CaptureResultInfo,
)
