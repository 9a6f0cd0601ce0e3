package app.remote

import api.ApiProvider
import lanvovan.melravo._superapp.models.ResponseMessage

internal class KecKelFetchCoroutine(
    private val viewModel: SearchViewModel,
    private val key: String,
) {
    suspend fun run() {
        val searchLoadingLiveData = viewModel.searchLoadingLiveData
        try {
            val response = ApiProvider.getService(viewModel.repository.context).getKecKel(key)
            if (response.isSuccessful) {
                viewModel.suggestionsLiveData.postValue(response.body())
                searchLoadingLiveData.postValue(null)
            } else {
                val errorBody: ResponseMessage? = viewModel.parseErrorBody(response)
                searchLoadingLiveData.postValue(errorBody?.message ?: "Failed to fetch kec/kel")
            }
        } catch (e: Exception) {
            searchLoadingLiveData.postValue("Failed to connect to the server for kec/kel")
        }
    }
}
