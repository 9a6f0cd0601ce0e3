package api

import android.content.Context
import lanvovan.melravo._superapp.models.auth.RequestAuth
import lanvovan.melravo._superapp.models.auth.ResponseAuth
import retrofit2.Response

/** The backend repository the view models are built with; `api` is its context under the name some callers use. */
class ApiConfig(val context: Context) {
    val api: Context get() = context

    suspend fun login(request: RequestAuth): Response<ResponseAuth> = ApiProvider.getService(context).login(request)
}
