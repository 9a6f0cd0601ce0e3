package imaging

import android.graphics.Matrix
import android.graphics.RectF
import androidx.camera.core.impl.utils.TransformUtils
import androidx.exifinterface.media.ExifInterface
import java.text.SimpleDateFormat
import java.util.Locale

/** An image's EXIF data. */
class ExifData(private val exif: ExifInterface) {
    /** The rotation the EXIF orientation asks for, in degrees. */
    fun orientation(): Int = exif.rotationDegrees

    companion object {
        /** EXIF's date-time format. */
        @JvmField
        val formatter = SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US)
    }
}

/** Rotation helpers (CameraX's TransformUtils). */
object ImageRotation {
    @JvmStatic
    fun fromDegrees(degrees: Int): Int = TransformUtils.within360(degrees)

    @JvmStatic
    fun isSwapped(degrees: Int): Boolean = TransformUtils.is90or270(degrees)

    @JvmStatic
    fun getRectToRect(source: RectF, target: RectF, rotationDegrees: Int, mirroring: Boolean): Matrix =
        TransformUtils.getRectToRect(source, target, rotationDegrees, mirroring)
}

/** Told of each new image. */
fun interface ImageListener {
    fun onImage(image: Any?)
}
