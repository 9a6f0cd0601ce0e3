/*
 * Posts the given DataDevice through sendDevice and emits loading, then one success or error
 * Resource; failures keep the HTTP status, or 0 when an exception was thrown.
 */
package app.remote

import androidx.lifecycle.LiveDataScope
import lanvovan.melravo._superapp.models.DataDevice
import api.ApiProvider

/**
 * Emits loading, then the result of the send-device call as success or error.
 */
suspend fun LiveDataScope<Resource<Any?>>.sendDeviceFlow(viewModel: SuperAppViewModel, device: DataDevice) {
    // Emitted first on every call, before the service lookup and request.
    emit(Resource.loading(data = null))
    try {
        val api = ApiProvider.getService(viewModel.repository.context)
        val p = api.sendDevice(device)
        if (p.isSuccessful) {
            emit(Resource.success(data = p.body()!!))
        } else {
            // parseErrorMessage receives the whole response and may return null, handled on the
            // next line.
            val exception = viewModel.parseErrorMessage(p)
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
        // A null exception message yields the literal string "null" through toString().
        emit(Resource.error(data = null, message = exception.message.toString(), variety = 0))
    }
}
