package app.network

import app.model.AirQualityResponse
import models.ContentResponse
import models.MenuResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** The older home's calls to the city backend. */
interface MelravoService {
    @GET("getAllMenuContentBeranda")
    fun getAllMenuContentBeranda(): Call<MenuResponse>

    @GET("getContentById")
    fun getContentById(@Query("id") id: String): Call<ContentResponse>

    @GET("getAirQuality")
    fun getAirQuality(): Call<AirQualityResponse>
}
