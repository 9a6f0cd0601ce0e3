package api

import android.content.Context
import lanvovan.melravo._superapp.models.auth.RequestAuth
import lanvovan.melravo._superapp.models.auth.ResponseAuth
import retrofit2.Response

/** The backend repository the view models are built with; `config`, `provider` and `api` are its context under the callers' names. */
class ApiConfig(val context: Context) {
    val config: Context get() = context
    val provider: Context get() = context
    val api: Context get() = context

    suspend fun login(request: RequestAuth): Response<ResponseAuth> = ApiProvider.getService(context).login(request)
}
