/*
 * Keeps the LiveData state for the internal and external survey lists and a shared loading flag.
 * The surveyLoad and sendSurvey extensions fill this state in, using superAppRepository and
 * parseErrorBody.
 */
package app.remote

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import lanvovan.melravo._superapp.models.ResponseMessage
import retrofit2.Response
import api.ApiConfig

class SurveyViewModel(val superAppRepository: ApiConfig) : ViewModel() {

    val internalSurveyLiveData = MutableLiveData<SurveiData?>()
    val internalSurveyErrorLiveData = MutableLiveData<String?>()

    val externalSurveyLiveData = MutableLiveData<SurveiData?>()
    val externalSurveyErrorLiveData = MutableLiveData<String?>()
    val surveysLoadingLiveData = MutableLiveData<Boolean?>()

     /**
      * Reads the error body as JSON into ResponseMessage; a missing body or unparsable content
      * returns null.
      */
     fun parseErrorBody(response: Response<*>): ResponseMessage? {
        return try {
            val errorBodyString = response.errorBody()?.charStream() ?: return null
            val gson = Gson()
            gson.fromJson(errorBodyString, ResponseMessage::class.java)
        } catch (e: Exception) {
            null
        }
    }

}
