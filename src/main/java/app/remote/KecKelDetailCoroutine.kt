/*
 * Fetches detail data for the given key and posts it to the view model's kecKelDetail LiveData,
 * clearing its error on success. A non-2xx response posts the server's message or a fallback, and
 * an exception posts a connection message.
 */
package app.remote

import api.ApiProvider
import lanvovan.melravo._superapp.models.ResponseMessage

internal class KecKelDetailCoroutine(
    private val viewModel: SearchViewModel,
    private val key: String,
) {
    suspend fun run() {
        val kecKelDetailErrorLiveData = viewModel.kecKelDetailErrorLiveData
        try {
            val response = ApiProvider.getService(viewModel.repository.context).getKecKelDetail(key)
            if (response.isSuccessful) {
                viewModel.kecKelDetailLiveData.postValue(response.body())
                // Null clears any error posted by an earlier request.
                kecKelDetailErrorLiveData.postValue(null)
            } else {
                val errorBody: ResponseMessage? = viewModel.parseErrorBody(response)
                kecKelDetailErrorLiveData.postValue(errorBody?.message ?: "Failed to fetch kec/kel")
            }
        } catch (e: Exception) {
            kecKelDetailErrorLiveData.postValue("Failed to connect to the server for kec/kel")
        }
    }
}
