package app.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import api.ApiConfig
import com.google.gson.Gson
import lanvovan.melravo._superapp.models.ResponseMessage
import retrofit2.Response

/**
 * The home tab's data. Each section has its value and its error message (null once loaded): banner, popular,
 * category, news, youtube, weather (weatherLoading whether it loads), profile; login the signed-in user (null
 * signed out).
 */
class HomeViewModel(val repository: ApiConfig) : AndroidViewModel(repository.context.applicationContext as Application) {
    constructor(application: Application) : this(ApiConfig(application))

    val profileLiveData = MutableLiveData<Any?>()
    val profileErrorLiveData = MutableLiveData<String?>()
    val bannerLiveData = MutableLiveData<Any?>()
    val bannerErrorLiveData = MutableLiveData<String?>()
    val popularLiveData = MutableLiveData<Any?>()
    val popularErrorLiveData = MutableLiveData<String?>()
    val categoryLiveData = MutableLiveData<Any?>()
    val categoryErrorLiveData = MutableLiveData<String?>()
    val newsLiveData = MutableLiveData<Any?>()
    val newsErrorLiveData = MutableLiveData<String?>()
    val youtubeLiveData = MutableLiveData<Any?>()
    val youtubeErrorLiveData = MutableLiveData<String?>()
    val weatherLiveData = MutableLiveData<Any?>()
    val weatherErrorLiveData = MutableLiveData<String?>()
    val weatherLoadingLiveData = MutableLiveData<Boolean?>()
    val loginLiveData = MutableLiveData<Any?>()
}

/** The error body of [response] as a ResponseMessage; null when absent or unreadable. */
fun parseMessage(viewModel: HomeViewModel, response: Response<*>): ResponseMessage? = try {
    response.errorBody()?.charStream()?.let { Gson().fromJson(it, ResponseMessage::class.java) }
} catch (e: Exception) {
    null
}
