/*
 * Fetches the internal and external survey lists in parallel on the IO dispatcher. Each result, or
 * an error message, is posted to its own LiveData pair on SurveyViewModel. The internal list is
 * requested only when the session has a token, while the external one always is.
 * surveysLoadingLiveData stays true for the whole span and turns false only after both requests
 * finish.
 */
package app.remote

import session.SessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import api.ApiProvider

suspend fun SurveyViewModel.surveyLoad(scope: CoroutineScope ,surveyCheck: SessionManager) {
    // Setting value directly must happen on the main thread, so callers have to run this there;
    // the workers use postValue because they run on IO.
    surveysLoadingLiveData.value = true
    var task1: Job? = null
    if(surveyCheck.getToken() != null) {
        task1 = scope.async(Dispatchers.IO) {
            try {
                val response = ApiProvider.getService(superAppRepository.api).fetchSurvey()
                if (response.isSuccessful) {
                    internalSurveyLiveData.postValue(response.body())
                    internalSurveyErrorLiveData.postValue(null)
                } else {
                    internalSurveyErrorLiveData.postValue(
                        parseErrorBody(response)?.message ?: "Failed to fetch survey")
                }
            } catch (e: Exception) {
                internalSurveyErrorLiveData.postValue("Failed to connect to the server for survey")
            }
        }
    }
    val task2 = scope.async(Dispatchers.IO){
        try {
            val response = ApiProvider.getService(superAppRepository.api).fetchSurveyAlt()
            if (response.isSuccessful) {
                externalSurveyLiveData.postValue(response.body())
                externalSurveyErrorLiveData.postValue(null)
            } else {
                externalSurveyErrorLiveData.postValue(parseErrorBody(response)?.message ?: "Failed to fetch survey")
            }
        } catch (e: Exception) {
            externalSurveyErrorLiveData.postValue("Failed to connect to the server for survey")
        }
    }
    // Each task catches its own exceptions, so a failed request does not keep these waits from
    // returning and the flag from being reset.
    task1?.join()
    task2.await()
    surveysLoadingLiveData.value = false
}
