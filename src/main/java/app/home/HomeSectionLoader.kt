package app.home

import android.content.Context
import androidx.lifecycle.MutableLiveData
import api.ApiProvider
import app.news.NewsApiService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import lanvovan.melravo._superapp.models.DataItemApp
import lanvovan.melravo._superapp.models.NewsItem
import lanvovan.melravo._superapp.ui.fragments.home.HomeFragment
import retrofit2.Response
import session.SessionManager

/** Loads one home section: its value into [live], or the error message into [error] (null on success). */
private suspend fun <T> HomeViewModel.section(
    live: MutableLiveData<Any?>, error: MutableLiveData<String?>, name: String,
    call: suspend () -> Response<T>, value: (T) -> Any?
) {
    try {
        val response = call()
        if (response.isSuccessful) {
            live.postValue(value(response.body()!!))
            error.postValue(null)
        } else {
            error.postValue(parseMessage(this, response)?.message ?: "Failed to fetch $name")
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        error.postValue("Failed to connect to the server for $name")
    }
}

/** Loads every section of the home tab at once: banner, popular services, categories, news, videos and weather. */
suspend fun fetchHomeData(fragment: HomeFragment, context: Context) = coroutineScope {
    val vm = fragment.viewModel
    val api = ApiProvider.getService(vm.repository.context)
    launch { vm.section(vm.bannerLiveData, vm.bannerErrorLiveData, "banner", { api.getBanner() }) { it.data.orEmpty() } }
    launch {
        vm.section(vm.popularLiveData, vm.popularErrorLiveData, "popular", { api.getPopular() }) { body ->
            body.data.orEmpty().map { DataItemApp.Data(listOf(it)) } + DataItemApp.MoreButton
        }
    }
    launch { vm.section(vm.categoryLiveData, vm.categoryErrorLiveData, "category", { api.getCategory() }) { it.data.orEmpty() } }
    launch { vm.section(vm.youtubeLiveData, vm.youtubeErrorLiveData, "youtube", { api.getYoutube() }) { it.items.orEmpty() } }
    launch {
        val news = ApiProvider.getRetrofit(context, "https://portal.example/idn@droid/", false).create(NewsApiService::class.java)
        vm.section(vm.newsLiveData, vm.newsErrorLiveData, "news", { news.getNews() }) { body ->
            val popular = body.populer.orEmpty()
            (if (popular.isEmpty()) emptyList() else listOf(NewsItem.Popular(popular, body.pathThumbnail))) +
                body.data.orEmpty().map { NewsItem.News(it, body.pathThumbnail) }
        }
    }
    launch { vm.FetchWeatherCoroutine(vm) }
}

/** The signed-in user into login (null signed out) and, signed in, the profile from the backend. */
suspend fun LoginLoadCoroutine(viewModel: HomeViewModel, sharedManager: SessionManager, context: Context) {
    val user = if (sharedManager.getToken() == null) null else sharedManager.getUser()
    viewModel.loginLiveData.postValue(user)
    if (user != null) viewModel.FetchProfileCoroutine(viewModel, context)
}
