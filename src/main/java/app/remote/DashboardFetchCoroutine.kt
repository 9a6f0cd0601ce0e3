package app.remote

import api.ApiProvider
import lanvovan.melravo._superapp.models.ResponseMessage

internal class DashboardFetchCoroutine(private val viewModel: SearchViewModel) {
    suspend fun run() {
        val searchResultLiveData = viewModel.searchResultLiveData
        try {
            val response = ApiProvider.getService(viewModel.repository.context).getDashboard()
            if (response.isSuccessful) {
                viewModel.searchEmptyLiveData.postValue(response.body())
                searchResultLiveData.postValue(null)
            } else {
                val errorBody: ResponseMessage? = viewModel.parseErrorBody(response)
                searchResultLiveData.postValue(errorBody?.message ?: "Failed to fetch dashboard")
            }
        } catch (e: Exception) {
            searchResultLiveData.postValue("Failed to connect to the server for dashboard")
        }
    }
}
