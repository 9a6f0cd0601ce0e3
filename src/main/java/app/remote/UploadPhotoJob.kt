/*
 * Uploads one multipart photo part through the service built from the view model's repository
 * context, emitting loading and then a single success or error Resource.
 */
package app.remote

import androidx.lifecycle.LiveDataScope
import okhttp3.MultipartBody
import api.ApiProvider

class UploadPhotoJob(
    private val viewModel: SuperAppViewModel,
    private val file: MultipartBody.Part,
) {

    suspend fun run(scope: LiveDataScope<Resource<Any>>) {
        scope.emit(Resource.loading())
        try {
            val response = ApiProvider.getService(viewModel.repository.context).uploadPhoto(file)
            if (response.isSuccessful()) {
                // The body is asserted non-null, so a successful response with no body throws
                // inside the try and is reported through the catch with code 0.
                scope.emit(Resource.success(response.body()!!))
            } else {
                val msg = viewModel.parseErrorMessage(response)
                scope.emit(Resource.error(msg?.message ?: "Unknown error", response.code()))
            }
        } catch (e: Exception) {
            scope.emit(Resource.error("Gagal terhubung ke server", 0))
        }
    }
}
