package app.network

import responses.CctvListResponse
import retrofit2.Call
import retrofit2.http.GET

/** The internal CCTV list (for a signed-in officer). */
interface CctvService {
    @GET("cctvInternal")
    fun cctvList(): Call<CctvListResponse>
}
