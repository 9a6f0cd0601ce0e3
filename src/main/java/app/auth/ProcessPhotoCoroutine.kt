/*
 * Shrinks the camera activity's last captured bitmap, writes it as a JPEG to the activity's temp
 * photo file, then stamps EXIF artist, time and device model tags onto that file. A missing bitmap
 * shows a toast and returns early. Any exception during processing is logged, shown as a toast and
 * closes the activity.
 */
package app.auth

import android.graphics.Bitmap
import android.os.Build
import android.util.Log
import android.widget.Toast
import androidx.exifinterface.media.ExifInterface
import lanvovan.melravo._superapp.activities.CameraActivity
import dialogs.AlertHelper
import java.io.FileOutputStream

fun processPhotoCoroutine(activity: CameraActivity) {
    val bitmap = activity.lastBitmap
    if (bitmap == null) {
        Toast.makeText(activity, "Gagal memproses foto: bitmap kosong", Toast.LENGTH_SHORT).show()
        return
    }

    try {
        // --- Scale bitmap
        val MAX_SIZE = 800
        // Float division keeps the fractional ratio, so portrait images give a value below 1.
        val ratio = bitmap.width.toFloat() / bitmap.height

        val width: Int
        val height: Int

        // The longer side becomes 800 and the aspect ratio is kept. For example, 4000x3000 gives a
        // ratio of 1.333 and an output of 800x600, while a square image takes the else branch and
        // becomes 800x800.
        if (ratio > 1) {
            width = MAX_SIZE
            height = (MAX_SIZE / ratio).toInt()
        } else {
            height = MAX_SIZE
            width = (MAX_SIZE * ratio).toInt()
        }
        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true)

        val userName = activity.sessionManager.getUser()?.name

        // --- Timestamp untuk metadata
        val timeStamp = AlertHelper.formatCurrentDate("yyyy:MM:dd HH:mm:ss")

        // --- Simpan bitmap ke file dengan FileOutputStream
        FileOutputStream(activity.tempPhotoFile).use { out: FileOutputStream ->
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
        }

        // --- Simpan metadata EXIF
        ExifInterface(activity.tempPhotoFile.absolutePath).apply {
            // EXIF is written only after the JPEG stream is closed, because ExifInterface reads
            // the saved file and saveAttributes rewrites it with the new tags.
            setAttribute("Artist", userName)
            // One formatted time fills all three date tags.
            setAttribute("DateTime", timeStamp)
            setAttribute("DateTimeOriginal", timeStamp)
            setAttribute("DateTimeDigitized", timeStamp)
            setAttribute("Model", "${Build.MANUFACTURER} ${Build.MODEL}")

            saveAttributes()
        }

    } catch (e: Exception) {
        Log.e("CameraX", "Error processImage: ${e.message}", e)
        Toast.makeText(activity, "Gagal memproses foto: ${e.message}", Toast.LENGTH_SHORT).show()
        activity.finish()
    }
}
