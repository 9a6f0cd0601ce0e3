/*
 * Receives the camera screen's activity results and window insets and applies them to the shared
 * CameraActivity, with the integer kind choosing which result is expected. Kind 0 copies picked
 * images into the cache directory as JPEG files, capped at five photos, and refreshes the gallery
 * thumbnail. Kinds 2 and 3 pass permission and settings results to CameraUtils, and any other kind
 * returns a picked Uri to the caller. In kind 0, image work runs on the IO dispatcher, while
 * changes to photoFiles and the views switch to the main thread.
 */
package app.auth

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import lanvovan.melravo.R
import lanvovan.melravo._superapp.activities.CameraActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.permissions.CameraUtils
import java.io.File
import java.io.FileOutputStream

/**
 * Each branch casts the result to the type its launcher delivers, for example a List of Uri for
 * kind 0. A mismatch throws ClassCastException.
 */
class CameraActivityCallback(
    val activity: CameraActivity,
    val kind: Int
) : ActivityResultCallback<Any?>, OnApplyWindowInsetsListener {

    override fun onActivityResult(o: Any?) {
        when (kind) {
            0 -> {
                val uris = o as List<Uri>
                if (!uris.isEmpty()) {
                    activity.bottomSheetLoading.show()
                    // The cap counts photos already held. With 3 stored and 4 picked, remaining is
                    // 2, only the first 2 are processed and a toast names the limit. With 5
                    // stored, nothing is processed.
                    val remaining = 5 - activity.photoFiles.size
                    if (remaining <= 0) {
                        activity.bottomSheetLoading.dismiss()
                        Toast.makeText(activity, "Maksimal 5 foto", Toast.LENGTH_SHORT).show()
                    } else {
                        val toProcess = uris.take(remaining)
                        if (uris.size > remaining) Toast.makeText(activity, "Hanya $remaining foto yang boleh dipilih", Toast.LENGTH_SHORT).show()
                        activity.lifecycleScope.launch(Dispatchers.IO) {
                            for (uri in toProcess) {
                                var success = false
                                val maxRetries = 3
                                var attempt = 0

                                // Each Uri gets up to three attempts, 300 ms apart. Any exception
                                // counts as a failed attempt, including a null bitmap from an
                                // undecodable image reaching compress. After three failures a
                                // toast is shown and the next Uri is tried.
                                while (attempt < maxRetries && !success) {
                                    try {
                                        val inputStream = activity.contentResolver.openInputStream(uri)
                                        val bitmap = BitmapFactory.decodeStream(inputStream)
                                        inputStream?.close()

                                        val namaFile = "FOTO_${System.currentTimeMillis()}.jpg"

                                        // Simpan langsung ke cache dir
                                        val file = File(activity.cacheDir, namaFile)
                                        val outputStream = FileOutputStream(file)
                                        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, outputStream)
                                        outputStream.flush()
                                        outputStream.close()

                                        // Files are added one at a time on the main thread, so the
                                        // grid grows while the batch is still running.
                                        withContext(Dispatchers.Main) {
                                            activity.photoFiles.add(file)
                                            activity.galleryAdapter.notifyDataSetChanged()
                                        }

                                        success = true
                                    } catch (e: Exception) {
                                        attempt++
                                        delay(300)
                                    }
                                }
                                if (!success) withContext(Dispatchers.Main) {
                                    Toast.makeText(activity, "Gagal memproses foto", Toast.LENGTH_SHORT).show()
                                }
                            }
                            // The loading sheet stays up until the whole batch has ended. If
                            // photoFiles is still empty, the thumbnail and count are left as they
                            // were.
                            withContext(Dispatchers.Main) {
                                activity.bottomSheetLoading.dismiss()
                                if (activity.photoFiles.isNotEmpty()) {
                                    val file = activity.photoFiles.last()
                                    Glide.with(activity).load(file.absolutePath).centerCrop().error(
                                        R.drawable.image_error
                                    ).into(activity.binding.gallery)
                                    activity.binding.titleText.setText(activity.photoFiles.size.toString())
                                    activity.binding.titleText.visibility = View.VISIBLE
                                }
                            }

                        }
                    }
                }
            }
            2 -> {
                val permissions = o as Map<String, Boolean>
                CameraUtils.handlePermissionResult(
                    activity,
                    permissions,
                    activity.galleryLauncher
                )
            }
            3 -> {
                o as ActivityResult
                CameraUtils.handleSettingsResult(activity)
            }
            else -> {
                val uri = o as Uri?
                if (uri != null) {
                    val resultIntent = Intent()
                    resultIntent.putExtra("data", uri)
                    activity.setResult(Activity.RESULT_OK, resultIntent)
                    activity.finish()
                }
            }
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val navInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        // The divider height equals the navigation bar's bottom inset; for example, a 48 px bar
        // gives a 48 px divider, keeping content above the bar.
        activity.binding.dividerView.layoutParams = activity.binding.dividerView.layoutParams.apply {
            height = navInset
        }
        // Insets are returned unconsumed so other views can still apply them.
        return insets
    }

}
