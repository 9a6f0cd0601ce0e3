/*
 * Fetches the weather the same way as the profile. A loading flag is raised before the request,
 * and the finally block clears it after success, an HTTP error, a transport error or cancellation.
 */
package app.home

import api.ApiProvider
import kotlinx.coroutines.CancellationException

suspend fun HomeViewModel.FetchWeatherCoroutine(viewModel: HomeViewModel) {
    val errorLive = viewModel.weatherErrorLiveData
    val loading = viewModel.weatherLoadingLiveData
    try {
        loading.postValue(true)
        val wrapper = ApiProvider.getService(viewModel.repository.context).getWeather()
        if (wrapper.isSuccessful) {
            viewModel.weatherLiveData.postValue(wrapper.body())
            errorLive.postValue(null)
        } else {
            errorLive.postValue(parseMessage(viewModel, wrapper)?.message ?: "Failed to fetch weather")
        }
    } catch (e: CancellationException) {
        // Rethrown so that a cancelled fetch is not reported as a connection failure.
        throw e
    } catch (e: Exception) {
        errorLive.postValue("Failed to connect to the server for weather")
    } finally {
        loading.postValue(false)
    }
}
