package app.remote

import androidx.lifecycle.LiveDataScope
import lanvovan.melravo._superapp.models.survei.RequestSendSurvei
import api.ApiProvider

suspend fun SurveyViewModel.sendSurvey(liveDataScope: LiveDataScope<Resource<Any>>, request: RequestSendSurvei) {
    liveDataScope.emit(Resource(Status.LOADING, null, null, null))
    try {
        val p9 = ApiProvider.getService(superAppRepository.api).sendSurvey(
            request.surveiId!!,
            request.ulasan!!,
            request.nilai!!
        )
        if (p9.isSuccessful) {
            liveDataScope.emit(Resource(Status.SUCCESS, p9.body()!!, null, null))
        } else {
            val errorMessage = parseErrorBody(p9)?.message ?: "Unknown error"
            liveDataScope.emit(Resource(Status.ERROR, null, errorMessage, p9.code()))
        }
    } catch (e: Exception) {
        val errorMessage = "Gagal terhubung ke server"
        liveDataScope.emit(Resource(Status.ERROR, null, errorMessage, 0))
    }
}
