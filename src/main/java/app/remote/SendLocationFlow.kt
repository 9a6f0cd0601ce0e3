/*
 * Posts the coordinates and an optional source value as a LocationRequest, emitting LOADING, then
 * either SUCCESS with the returned body or ERROR.
 */
package app.remote

import androidx.lifecycle.LiveDataScope
import api.ApiProvider
import lanvovan.melravo._superapp.models.LocationRequest

class SendLocationFlow(private val repository: SuperAppViewModel, private val latitude: Float, private val longitude: Float, private val source: Int?) {
    suspend operator fun invoke(emit: LiveDataScope<Resource<ResponseLocation>>) {
        emit.emit(Resource(Status.LOADING))
        try {
            val response = ApiProvider.getService(repository.repository.context).sendLocation(LocationRequest(latitude, longitude, source))
            if (response.isSuccessful) {
                val data = response.body()!!
                emit.emit(Resource(Status.SUCCESS, data = data))
            } else {
                val errorMessage = repository.parseErrorMessage(response)?.message ?: "Unknown error"
                emit.emit(Resource(Status.ERROR, message = errorMessage, code = response.code()))
            }
        } catch (e: Exception) {
            // Unlike the other flows, this reports the exception's own message. A null message
            // becomes the text "null" through toString, and code 0 marks the error as not coming
            // from the server.
            emit.emit(Resource(Status.ERROR, message = e.message.toString(), code = 0))
        }
    }
}
