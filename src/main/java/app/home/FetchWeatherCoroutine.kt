package app.home

import api.ApiProvider

suspend fun HomeViewModel.FetchWeatherCoroutine(viewModel: HomeViewModel) {
    val errorLive = viewModel.recentLiveData
    val view = viewModel.errorLiveData
    try {
        view.j(true)
        val wrapper = ApiProvider.create(viewModel.repository.config).getWeather()
        if (wrapper.isSuccessful) {
            viewModel.featuredLiveData.k(wrapper.body())
            errorLive.k(null)
        } else {
            errorLive.k(parseMessage(viewModel, wrapper)?.message ?: "Failed to fetch weather")
        }
    } catch (e: Exception) {
        errorLive.k("Failed to connect to the server for weather")
    } finally {
        view.j(false)
    }
}
