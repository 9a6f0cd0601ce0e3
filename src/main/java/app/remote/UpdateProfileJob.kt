/*
 * Sends a profile update and emits loading, then either success with the response body or an error
 * message with the HTTP status into a LiveData scope.
 */
package app.remote

import androidx.lifecycle.LiveDataScope
import lanvovan.melravo._superapp.models.RequestUpdateProfile
import api.ApiProvider

class UpdateProfileJob(
    private val viewModel: SuperAppViewModel,
    private val data: RequestUpdateProfile,
) {

    suspend fun run(scope: LiveDataScope<Resource<Any>>) {
        scope.emit(Resource.loading())
        try {
            val response = ApiProvider.getService(viewModel.repository.context).updateProfile(data)
            if (response.isSuccessful()) {
                scope.emit(Resource.success(response.body()!!))
            } else {
                // If parseErrorMessage returns null or a null message, the error falls back to
                // "Unknown error".
                val msg = viewModel.parseErrorMessage(response)
                scope.emit(Resource.error(msg?.message ?: "Unknown error", response.code()))
            }
        } catch (e: Exception) {
            // Any exception gives a fixed message with code 0 and drops the exception's own text.
            scope.emit(Resource.error("Gagal terhubung ke server", 0))
        }
    }
}
