package network

import model.BatikResponse
import model.MotifBatik
import model.UkmBatik
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** Jambi batik: the motifs, the batik shops (UKM) and their search. */
interface BatikService {
    @GET("getMotifBatik")
    fun getMotifBatik(): Call<BatikResponse<MotifBatik>>

    @GET("getUkmBatik")
    fun getUkmBatik(): Call<BatikResponse<UkmBatik>>

    @GET("searchUkmBatik")
    fun searchUkmBatik(@Query("q") q: String): Call<BatikResponse<UkmBatik>>
}
