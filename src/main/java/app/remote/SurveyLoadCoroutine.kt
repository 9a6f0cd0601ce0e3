package app.remote

import session.SessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import api.ApiProvider

suspend fun SurveyViewModel.surveyLoad(scope: CoroutineScope ,surveyCheck: SessionManager) {
    surveySubmitLiveData.value = true
    var task1: Job? = null
    if(surveyCheck.getToken() != null) {
        task1 = scope.async(Dispatchers.IO) {
            try {
                val p9 = ApiProvider.getService(superAppRepository.api).fetchSurvey()
                if (p9.isSuccessful) {
                    surveyLiveData.postValue(p9.body())
                    surveyLoadingLiveData.postValue(null)
                } else {
                    surveyLoadingLiveData.postValue(
                        parseErrorBody(p9)?.message ?: "Failed to fetch survey")
                }
            } catch (e: Exception) {
                surveyLoadingLiveData.postValue("Failed to connect to the server for survey")
            }
        }
    }
    val task2 = scope.async(Dispatchers.IO){
        try {
            val p9 = ApiProvider.getService(superAppRepository.api).fetchSurveyAlt()
            if (p9.isSuccessful) {
                surveyErrorLiveData.postValue(p9.body())
                surveyEmptyLiveData.postValue(null)
            } else {
                surveyEmptyLiveData.postValue(parseErrorBody(p9)?.message ?: "Failed to fetch survey")
            }
        } catch (e: Exception) {
            surveyEmptyLiveData.postValue("Failed to connect to the server for survey")
        }
    }
    task1?.join()
    task2.await()
    surveySubmitLiveData.value = false
}
