package app.remote

import api.ApiProvider
import lanvovan.melravo._superapp.models.ResponseMessage

internal class KecKelDetailCoroutine(
    private val viewModel: SearchViewModel,
    private val key: String,
) {
    suspend fun run() {
        val searchErrorLiveData = viewModel.searchErrorLiveData
        try {
            val response = ApiProvider.getService(viewModel.repository.context).getKecKelDetail(key)
            if (response.isSuccessful) {
                viewModel.pagedResultLiveData.postValue(response.body())
                searchErrorLiveData.postValue(null)
            } else {
                val errorBody: ResponseMessage? = viewModel.parseErrorBody(response)
                searchErrorLiveData.postValue(errorBody?.message ?: "Failed to fetch kec/kel")
            }
        } catch (e: Exception) {
            searchErrorLiveData.postValue("Failed to connect to the server for kec/kel")
        }
    }
}
