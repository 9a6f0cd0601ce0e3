package app.weather

import app.model.AirQualityResponse
import app.network.ApiClient
import app.network.MelravoService
import lanvovan.melravo.activity.menu_beranda.beranda.BerandaActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Loads the air quality for the older home and shows it there. */
class WeatherPresenter : Callback<AirQualityResponse> {
    lateinit var view: BerandaActivity

    fun load() {
        ApiClient.getClient().create(MelravoService::class.java).getAirQuality().enqueue(this)
    }

    override fun onResponse(call: Call<AirQualityResponse>, response: Response<AirQualityResponse>) {
        val body = response.body()
        if (response.isSuccessful && body != null && !body.data.isNullOrEmpty() && view.isAdded) view.showAirQuality(body)
    }

    override fun onFailure(call: Call<AirQualityResponse>, t: Throwable) {
        t.printStackTrace()
    }
}
