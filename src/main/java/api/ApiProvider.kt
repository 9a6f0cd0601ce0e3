package api

import android.content.Context
import app.network.ApiClient
import app.network.BaseUrl
import network.ApiService
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import session.SessionManager

/** Hands out the backend service. */
object ApiProvider {
    /** A Retrofit on [url] over ApiClient's connection; with [auth] each call carries the signed-in user's token. */
    @JvmStatic
    fun getRetrofit(context: Context, url: String, auth: Boolean): Retrofit {
        val base = ApiClient.getInstance()
        val client = (base.callFactory() as OkHttpClient).newBuilder()
        if (auth) {
            client.addInterceptor { chain ->
                val token = SessionManager(context).getToken()
                val request = chain.request().newBuilder()
                if (token != null) request.header("Authorization", "Bearer $token")
                chain.proceed(request.header("Accept", "application/json").build())
            }
        }
        return base.newBuilder().baseUrl(BaseUrl.of(url)).client(client.build()).build()
    }

    @JvmStatic
    fun getService(context: Context): ApiService =
        getRetrofit(context, "https://api.example/AndroFile/", true).create(ApiService::class.java)
}
