package app.remote

import api.ApiProvider
import lanvovan.melravo._superapp.models.ResponseMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class LoadingCoroutine(
    private val viewModel: SearchViewModel,
    private val key: String,
) {
    suspend fun run(scope: CoroutineScope) {
        val searchStatusLiveData = viewModel.searchStatusLiveData
        searchStatusLiveData.setValue(true)
        // both requests run in parallel on the IO dispatcher
        val jobAsync =
            scope.async(Dispatchers.IO) {
                try {
                    val response = ApiProvider.getService(viewModel.repository.context).getData(key)
                    if (response.isSuccessful) {
                        viewModel.suggestionErrorLiveData.postValue(response.body())
                        viewModel.suggestionLoadingLiveData.postValue(null)
                    } else {
                        val errorBody: ResponseMessage? = viewModel.parseErrorBody(response)
                        viewModel.suggestionLoadingLiveData.postValue(errorBody?.message ?: "Failed to fetch data")
                    }
                } catch (e: Exception) {
                    viewModel.suggestionLoadingLiveData.postValue("Failed to connect to the server for data")
                }
            }
        val searchUsingSuggestionJob =
            scope.async(Dispatchers.IO) {
                try {
                    val response = ApiProvider.getService(viewModel.repository.context).getDataDetail(key)
                    if (response.isSuccessful) {
                        viewModel.suggestionEmptyLiveData.postValue(response.body())
                        viewModel.suggestionResultLiveData.postValue(null)
                    } else {
                        val errorBody: ResponseMessage? = viewModel.parseErrorBody(response)
                        viewModel.suggestionResultLiveData.postValue(errorBody?.message ?: "Failed to fetch data")
                    }
                } catch (e: Exception) {
                    viewModel.suggestionResultLiveData.postValue("Failed to connect to the server for data")
                }
            }
        jobAsync.await()
        searchUsingSuggestionJob.await()
        searchStatusLiveData.setValue(false)
    }
}
