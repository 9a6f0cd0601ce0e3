/*
 * Returns the camera screen to idle after photo processing fails: a toast is shown, the spinner is
 * hidden, and the capture, close and change buttons are re-enabled. It touches views, so call it
 * on the main thread.
 */
package app.auth

import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.Toast
import lanvovan.melravo._superapp.activities.CameraActivity

fun processPhotoErrorCoroutine(activity: CameraActivity) {
    Toast.makeText(activity, "Gagal memproses foto", Toast.LENGTH_SHORT).show()
    (activity.binding.loading as ProgressBar).visibility = View.GONE
    (activity.binding.captureButton as ImageButton).isEnabled = true
    activity.binding.close.isEnabled = true
    (activity.binding.change as ImageButton).isEnabled = true
}
