/*
 * Acts as a callback for CameraActivity that either opens the photo picker or fills the gallery
 * thumbnail. Mode 0 launches the activity's picker, limited to images. Any other mode asks
 * MediaStore for the newest image and shows it through Glide. The error drawable is used when no
 * image exists or loading fails.
 */
package app.auth

import android.content.ContentUris
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.imageview.ShapeableImageView
import lanvovan.melravo.R
import lanvovan.melravo._superapp.activities.CameraActivity
import java.text.SimpleDateFormat
import java.util.Locale

class ImagePickHandler(
    private val activity: CameraActivity,
    private val mode: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (this.mode) {
            0 -> {
                if (activity.type == "profile") {
                    activity.pickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                } else {
                    activity.pickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                }
            }

            else -> {
                SimpleDateFormat("EEE, dd MMM yyyy", Locale("in", "ID"))
                SimpleDateFormat("HH:mm", Locale("in", "ID"))

                mapOf(
                    "user_email" to "user@example.com",
                    "user_name" to "John Doe",
                    "user_id" to "12345",
                )

                // Only the _ID column is read, and the DATE_ADDED DESC sort order puts the newest
                // image in the first row.
                val projection = arrayOf(MediaStore.Images.Media._ID)
                val cursor =
                    activity.contentResolver.query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        projection,
                        null,
                        null,
                        "${MediaStore.Images.Media.DATE_ADDED} DESC",
                    )
                // Newest image in the gallery, if any
                val lastPhotoUri: Uri? =
                    cursor?.use {
                        // On an empty result moveToFirst returns false and the URI stays null; a
                        // null cursor from query also yields null, and use closes the cursor
                        // either way.
                        if (it.moveToFirst()) {
                            val id = it.getLong(it.getColumnIndexOrThrow(MediaStore.Images.Media._ID))

                            // Appends the row id to the external images URI, so id 42 becomes the
                            // content URI for that single image, ending in /42.
                            ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
                        } else {
                            null
                        }
                    }

                if (lastPhotoUri != null) {
                    val requestBuilder =
                        com.bumptech.glide.Glide.with(activity)
                            .`as`(
                                Drawable::class.java,
                            )
                    val loadedBuilder = requestBuilder.load(lastPhotoUri)
                    loadedBuilder
                        .centerInside()
                        .error(
                            R.drawable.image_error,
                        )
                        .into(this.activity.binding.gallery as ShapeableImageView)
                } else {
                    (this.activity.binding.gallery as ShapeableImageView).setImageResource(R.drawable.image_error)
                }
            }
        }

        return Unit
    }
}
