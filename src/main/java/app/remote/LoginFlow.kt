/*
 * Emits LOADING, calls login with the stored credentials, and then emits one result. A successful
 * response becomes SUCCESS with the body. A failed response becomes ERROR with the parsed message
 * and the HTTP code. Any thrown exception becomes ERROR with code 0.
 */
package app.remote

import androidx.lifecycle.LiveDataScope
import lanvovan.melravo._superapp.models.auth.RequestAuth
import lanvovan.melravo._superapp.models.auth.ResponseAuth

class LoginFlow(private val repository: SuperAppViewModel, private val credentials: RequestAuth) {
    suspend operator fun invoke(emit: LiveDataScope<Resource<ResponseAuth>>) {
        emit.emit(Resource(Status.LOADING))
        try {
            val response = repository.repository.login(credentials)
            if (response.isSuccessful) {
                // A null body throws here and lands in the catch block, so it is reported like a
                // connection failure with code 0.
                val data = response.body()!!
                emit.emit(Resource(Status.SUCCESS, data = data))
            } else {
                // The generic text is used when parsing yields no error object or no message.
                val errorMessage = repository.parseErrorMessage(response)?.message ?: "Unknown error"
                emit.emit(Resource(Status.ERROR, message = errorMessage, code = response.code()))
            }
        } catch (e: Exception) {
            // Code 0 separates a request that got no usable response from HTTP error codes.
            emit.emit(Resource(Status.ERROR, message = "Gagal terhubung ke server", code = 0))
        }
    }
}
