/*
 * Follows the same flow as the detail fetch, but calls getKecKel and writes to kecKelLiveData and
 * kecKelErrorLiveData. Success posts the body and clears the error, an HTTP error posts the parsed
 * message or a fallback, and an exception posts a connection message.
 */
package app.remote

import api.ApiProvider
import lanvovan.melravo._superapp.models.ResponseMessage

internal class KecKelFetchCoroutine(
    private val viewModel: SearchViewModel,
    private val key: String,
) {
    suspend fun run() {
        // postValue is used throughout, so run can be called off the main thread.
        val kecKelErrorLiveData = viewModel.kecKelErrorLiveData
        try {
            val response = ApiProvider.getService(viewModel.repository.context).getKecKel(key)
            if (response.isSuccessful) {
                viewModel.kecKelLiveData.postValue(response.body())
                kecKelErrorLiveData.postValue(null)
            } else {
                val errorBody: ResponseMessage? = viewModel.parseErrorBody(response)
                kecKelErrorLiveData.postValue(errorBody?.message ?: "Failed to fetch kec/kel")
            }
        } catch (e: Exception) {
            kecKelErrorLiveData.postValue("Failed to connect to the server for kec/kel")
        }
    }
}
