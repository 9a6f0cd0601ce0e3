/*
 * Sends one survey answer and reports progress as Resource values on the given LiveDataScope. It
 * emits LOADING first, then SUCCESS with the body, or ERROR with the server message and HTTP code.
 */
package app.remote

import androidx.lifecycle.LiveDataScope
import lanvovan.melravo._superapp.models.survei.RequestSendSurvei
import api.ApiProvider

suspend fun SurveyViewModel.sendSurvey(liveDataScope: LiveDataScope<Resource<Any>>, request: RequestSendSurvei) {
    liveDataScope.emit(Resource(Status.LOADING, null, null, null))
    try {
        val response = ApiProvider.getService(superAppRepository.api).sendSurvey(
            request.surveiId!!,
            request.ulasan!!,
            request.nilai!!
        )
        if (response.isSuccessful) {
            liveDataScope.emit(Resource(Status.SUCCESS, response.body()!!, null, null))
        } else {
            val errorMessage = parseErrorBody(response)?.message ?: "Unknown error"
            liveDataScope.emit(Resource(Status.ERROR, null, errorMessage, response.code()))
        }
    } catch (e: Exception) {
        val errorMessage = "Gagal terhubung ke server"
        liveDataScope.emit(Resource(Status.ERROR, null, errorMessage, 0))
    }
}
