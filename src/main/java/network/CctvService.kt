package network

import com.google.gson.JsonObject
import data.CctvList
import retrofit2.Call
import retrofit2.http.GET

/** The public CCTV: the cameras, and the ZoneMinder key ("zone_minder_key_auth") their ZoneMinder streams need. */
interface CctvService {
    @GET("getCctvList")
    fun getCctvList(): Call<CctvList>

    @GET("getCctvAll")
    fun getCctvAll(): Call<JsonObject>
}
