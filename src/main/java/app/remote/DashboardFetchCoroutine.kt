/*
 * Fetches the dashboard and reports the outcome through the view model's LiveData. Success posts
 * the body and clears the error, while an HTTP error or a thrown exception posts a message
 * instead.
 */
package app.remote

import api.ApiProvider
import lanvovan.melravo._superapp.models.ResponseMessage

internal class DashboardFetchCoroutine(private val viewModel: SearchViewModel) {
    suspend fun run() {
        val dashboardErrorLiveData = viewModel.dashboardErrorLiveData
        try {
            val response = ApiProvider.getService(viewModel.repository.context).getDashboard()
            if (response.isSuccessful) {
                viewModel.dashboardLiveData.postValue(response.body())
                dashboardErrorLiveData.postValue(null)
            } else {
                // Uses the server's message if the error body parses, and a fixed fallback
                // otherwise.
                val errorBody: ResponseMessage? = viewModel.parseErrorBody(response)
                dashboardErrorLiveData.postValue(errorBody?.message ?: "Failed to fetch dashboard")
            }
        } catch (e: Exception) {
            dashboardErrorLiveData.postValue("Failed to connect to the server for dashboard")
        }
    }
}
