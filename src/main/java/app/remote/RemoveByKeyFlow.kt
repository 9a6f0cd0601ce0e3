/*
 * Sends the key through verifyDeleteOtp and emits loading, then exactly one success or error
 * Resource built from the response status and body.
 */
package app.remote

import androidx.lifecycle.LiveDataScope
import api.ApiProvider

/**
 * Emits loading, then the result of the remove-by-key call as success or error.
 */
suspend fun LiveDataScope<Resource<Any?>>.removeByKeyFlow(viewModel: SuperAppViewModel, key: String) {
    emit(Resource.loading(data = null))
    try {
        val api = ApiProvider.getService(viewModel.repository.context)
        val p = api.verifyDeleteOtp(key)
        if (p.isSuccessful) {
            // A null body on success throws here and is reported by the catch with variety 0.
            emit(Resource.success(data = p.body()!!))
        } else {
            val exception = viewModel.parseErrorMessage(p)
            // An error response without a parsable message falls back to "Unknown error".
            val errorMessage = exception?.message ?: "Unknown error"
            emit(
                Resource.error(
                    data = null,
                    message = errorMessage,
                    variety = p.code()
                )
            )
        }
    } catch (exception: Exception) {
        // Exceptions of any kind end in this error value, so nothing escapes the coroutine.
        emit(Resource.error(data = null, message = exception.message.toString(), variety = 0))
    }
}
