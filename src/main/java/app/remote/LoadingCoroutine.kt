/*
 * Loads a report's data and its detail check for one key at the same time and brackets both with a
 * loading flag. Each request runs in its own async block on Dispatchers.IO and posts its result or
 * error to a separate pair of LiveData. The flag is set true before launching and false only after
 * both finish. Because errors are caught inside each block, neither failure cancels the other.
 */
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
        val reportLoadingLiveData = viewModel.reportLoadingLiveData
        // setValue must run on the main thread, so run should be called from a main-thread scope.
        reportLoadingLiveData.setValue(true)
        // both requests run in parallel on the IO dispatcher
        val jobAsync =
            scope.async(Dispatchers.IO) {
                try {
                    val response = ApiProvider.getService(viewModel.repository.context).getData(key)
                    if (response.isSuccessful) {
                        viewModel.reportDetailLiveData.postValue(response.body())
                        viewModel.reportDetailErrorLiveData.postValue(null)
                    } else {
                        val errorBody: ResponseMessage? = viewModel.parseErrorBody(response)
                        viewModel.reportDetailErrorLiveData.postValue(errorBody?.message ?: "Failed to fetch data")
                    }
                } catch (e: Exception) {
                    viewModel.reportDetailErrorLiveData.postValue("Failed to connect to the server for data")
                }
            }
        val searchUsingSuggestionJob =
            scope.async(Dispatchers.IO) {
                try {
                    val response = ApiProvider.getService(viewModel.repository.context).getDataDetail(key)
                    if (response.isSuccessful) {
                        viewModel.reportCheckLiveData.postValue(response.body())
                        viewModel.reportCheckErrorLiveData.postValue(null)
                    } else {
                        val errorBody: ResponseMessage? = viewModel.parseErrorBody(response)
                        viewModel.reportCheckErrorLiveData.postValue(errorBody?.message ?: "Failed to fetch data")
                    }
                } catch (e: Exception) {
                    viewModel.reportCheckErrorLiveData.postValue("Failed to connect to the server for data")
                }
            }
        // Awaiting both before clearing the flag keeps it true until the slower request is done.
        jobAsync.await()
        searchUsingSuggestionJob.await()
        reportLoadingLiveData.setValue(false)
    }
}
