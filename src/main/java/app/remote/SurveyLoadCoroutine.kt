package app.remote

import C7.SessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import api.ApiProvider

suspend fun SurveyViewModel.surveyLoad(scope: CoroutineScope ,surveyCheck: SessionManager) {
    surveySubmitLiveData.value = true
    var task1: Job? = null
    if(surveyCheck.session() != null) {
        task1 = scope.async(Dispatchers.IO) {
            try {
                val p9 = ApiProvider.service(superAppRepository.api).fetchSurvey()
                if (p9.meta.success) {
                    surveyLiveData.postValue(p9.data)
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
            val p9 = ApiProvider.service(superAppRepository.api).fetchSurveyAlt()
            if (p9.meta.success) {
                surveyErrorLiveData.postValue(p9.data)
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
