package formats

import android.graphics.ImageFormat

object ImageFormats {
    @JvmStatic
    fun isJpeg(format: Int): Boolean = format == ImageFormat.JPEG || format == ImageFormat.JPEG_R
}
