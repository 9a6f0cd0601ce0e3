package donor

import lanvovan.melravo._superapp.models.ResponseStockDarah
import retrofit2.Response
import retrofit2.http.GET

/** The blood donor service (https://service-a.example). */
interface DonorApi {
    @GET("getDonorDetail")
    suspend fun getDonorDetail(): Response<ResponseStockDarah>
}
