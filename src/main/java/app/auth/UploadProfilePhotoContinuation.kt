/*
 * Uploads a picked profile image by decoding it to a file off the main thread, wrapping it as a
 * multipart part, and observing the ViewModel's LiveData result. LOADING, SUCCESS and ERROR go to
 * the activity's own handlers. It must be called from a coroutine, and the observer stays tied to
 * the activity's lifecycle.
 */
package app.auth

import android.net.Uri
import android.util.Log
import android.widget.Toast
import lanvovan.melravo._superapp.activities.EditProfileActivity
import java.io.File
import app.remote.Resource
import app.remote.Status
import lanvovan.melravo._superapp.models.ResponseUpdate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Upload foto profil: file disiapkan di background, dikirim sebagai multipart "photo",
 * lalu hasil dari ViewModel diamati di activity.
 */

internal suspend fun EditProfileActivity.uploadProfilePhoto(imageUri: Uri) {
    try {
        // withContext resumes on the caller's dispatcher, so the request is built and observe() is
        // called back on that dispatcher rather than on IO.
        val file: File? = withContext(Dispatchers.IO) {
            decodeImageToFile(imageUri)
        }

        // A null file means decoding failed, and the user gets a short toast instead of a request.
        if (file != null) {
            val requestFile = file.asRequestBody("multipart/form-data".toMediaType())
            val part = MultipartBody.Part.createFormData("photo", file.name, requestFile)

            val liveData =
                superAppViewModel.uploadPhoto(part)
            liveData.observe(
                this
            ) { result: Resource<ResponseUpdate?>? ->
                when (result!!.status) {
                    // The returned time is discarded.
                    Status.LOADING -> currentTimeUtcMillis()
                    Status.SUCCESS -> {
                        val data = result.data
                        Log.d("uploadPhoto", "API Response: $data")
                        onPhotoUploadSuccess(data)
                    }

                    Status.ERROR -> {
                        val errorMessage = result.message
                        Log.e("uploadPhoto", "API Error: $errorMessage")
                        onPhotoUploadError(errorMessage)
                    }
                }
            }
        } else {
            Toast.makeText(this@uploadProfilePhoto, "Gagal memproses foto", Toast.LENGTH_SHORT)
                .show()
        }
    } catch (e: Exception) {
        // Any exception during decoding or setup is only logged, and the user sees no message.
        Log.e("UnexpectedError", "Unexpected error: ${e.message}", e)
    }
}
