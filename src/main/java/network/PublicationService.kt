package network

import model.PublicationResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** The statistics office's publications (BPS), one by its id. */
interface PublicationService {
    @GET("getPublication")
    fun getPublication(@Query("pub_id") pubId: String?): Call<PublicationResponse>
}
