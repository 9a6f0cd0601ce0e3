package cctv

import lanvovan.melravo._superapp.models.ResponseStreams
import retrofit2.Response
import retrofit2.http.GET

/** The CCTV service (https://service-b.example). */
interface CctvApi {
    @GET("getCctvList")
    suspend fun getCctvList(): Response<ResponseStreams>
}
