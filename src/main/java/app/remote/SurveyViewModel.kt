package app.remote

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import lanvovan.melravo._superapp.models.ResponseMessage
import P9.ApiResponse
import api.ApiConfig

class SurveyViewModel(val superAppRepository: ApiConfig) : ViewModel() {

    val surveyLiveData = MutableLiveData<SurveiData?>()
    val surveyLoadingLiveData = MutableLiveData<String?>()

    val surveyErrorLiveData = MutableLiveData<SurveiData?>()
    val surveyEmptyLiveData = MutableLiveData<String?>()
    val surveySubmitLiveData = MutableLiveData<Boolean?>()

     fun parseErrorBody(p9: ApiResponse): ResponseMessage? {
        return try {
            val errorBodyString = p9.body?.charStream() ?: return null
            val gson = Gson()
            gson.fromJson(errorBodyString, ResponseMessage::class.java)
        } catch (e: Exception) {
            null
        }
    }

}
