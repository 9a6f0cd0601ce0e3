package network

import lanvovan.melravo._superapp.models.DataDevice
import lanvovan.melravo._superapp.models.RequestRegister
import lanvovan.melravo._superapp.models.RequestUpdateProfile
import lanvovan.melravo._superapp.models.ResponseDeleteAccount
import lanvovan.melravo._superapp.models.ResponseDetailUser
import lanvovan.melravo._superapp.models.ResponseDevice
import lanvovan.melravo._superapp.models.ResponseEmailVerify
import lanvovan.melravo._superapp.models.ResponseForgotPassword
import lanvovan.melravo._superapp.models.ResponseMessage
import lanvovan.melravo._superapp.models.ResponseRegister
import lanvovan.melravo._superapp.models.ResponseResetPassword
import lanvovan.melravo._superapp.models.ResponseUpdate
import lanvovan.melravo._superapp.models.ResponseWeather
import lanvovan.melravo._superapp.models.LocationRequest
import lanvovan.melravo._superapp.models.ResponseCategoryMap
import app.remote.ResponseLocation
import lanvovan.melravo._superapp.models.ResponseCategoryDetail
import lanvovan.melravo._superapp.models.ResponseSearchService
import lanvovan.melravo._superapp.models.auth.LoginGoogleRequest
import lanvovan.melravo._superapp.models.auth.ResponseLogout
import lanvovan.melravo._superapp.models.report.ResponseAlbeVan
import lanvovan.melravo._superapp.models.report.ResponseDashboard
import lanvovan.melravo._superapp.models.report.ResponseMyReport
import lanvovan.melravo._superapp.models.report.ResponseReportCheck
import lanvovan.melravo._superapp.models.report.ResponseReportDetail
import lanvovan.melravo._superapp.models.auth.RequestAuth
import lanvovan.melravo._superapp.models.auth.ResponseAuth
import lanvovan.melravo._superapp.models.auth.ResponseLoginGoogle
import okhttp3.MultipartBody
import app.remote.SurveiData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query
import lanvovan.melravo._superapp.models.ResponseComment
import lanvovan.melravo._superapp.models.DataAduan
import lanvovan.melravo._superapp.models.report.ResponseCategory
import lanvovan.melravo._superapp.models.report.ResponseKecKel
import lanvovan.melravo._superapp.models.report.ResponsePostReport
import okhttp3.RequestBody

/** The city backend (base `https://api.example/AndroFile/`): the calls the app makes, each under its path on that server. */
interface ApiService {
    @POST("register")
    suspend fun register(@Body request: RequestRegister): Response<ResponseRegister>

    @FormUrlEncoded
    @POST("fetchByKey")
    suspend fun resendVerification(@Field("email") email: String): Response<ResponseEmailVerify>

    @POST("login")
    suspend fun login(@Body request: RequestAuth): Response<ResponseAuth>

    @POST("loginGoogle")
    suspend fun loginGoogle(@Body request: LoginGoogleRequest): Response<ResponseLoginGoogle>

    @FormUrlEncoded
    @POST("loginWithToken")
    suspend fun loginWithToken(@Field("token") token: String): Response<ResponseAuth>

    @FormUrlEncoded
    @POST("requestVerification")
    suspend fun requestVerification(@Field("email") email: String, @Field("type") type: String): Response<ResponseForgotPassword>

    @FormUrlEncoded
    @POST("checkAccount")
    suspend fun checkPassword(@Field("password") password: String): Response<ResponseMessage>

    @FormUrlEncoded
    @POST("getItem")
    suspend fun changePassword(@Field("password") password: String): Response<ResponseResetPassword>

    @GET("getProfile")
    suspend fun getProfile(): Response<ResponseDetailUser>

    @POST("updateProfile")
    suspend fun updateProfile(@Body request: RequestUpdateProfile): Response<ResponseUpdate>

    @Multipart
    @POST("uploadPhoto")
    suspend fun uploadPhoto(@Part photo: MultipartBody.Part): Response<ResponseUpdate>

    @POST("fetchCurrent")
    suspend fun requestDeleteOtp(): Response<ResponseMessage>

    @FormUrlEncoded
    @POST("removeByKey")
    suspend fun verifyDeleteOtp(@Field("otp") otp: String): Response<ResponseMessage>

    @POST("fetchList")
    suspend fun deleteAccount(): Response<ResponseDeleteAccount>

    @POST("sendDevice")
    suspend fun sendDevice(@Body device: DataDevice): Response<ResponseDevice>

    @GET("getWeather")
    suspend fun getWeather(): Response<ResponseWeather>

    @GET("getList")
    suspend fun getList(): Response<ResponseMessage>

    @GET("getStatus")
    suspend fun getStatus(): Response<ResponseMessage>

    @GET("fetchSurvey")
    suspend fun fetchSurvey(): Response<SurveiData>

    @GET("fetchSurveyAlt")
    suspend fun fetchSurveyAlt(): Response<SurveiData>

    @FormUrlEncoded
    @POST("sendSurvey")
    suspend fun sendSurvey(@Field("survei_id") surveiId: Int, @Field("ulasan") ulasan: String, @Field("nilai") nilai: Int): Response<ResponseMessage>

    @GET("getCategoryMap")
    suspend fun getCategoryMap(): Response<ResponseCategoryMap>

    @POST("sendLocation")
    suspend fun sendLocation(@Body request: LocationRequest): Response<ResponseLocation>
    @POST("logout")
    suspend fun logout(): Response<ResponseLogout>

    @GET("resetPassword")
    suspend fun resetPassword(@Query("uuid") category: String): Response<ResponseCategoryDetail>

    @GET("fetchService")
    suspend fun fetchService(@Query("q") serviceCode: String): Response<ResponseSearchService>

    /** The services search with its filters as query fields (q, ...) and the fields it is sorted by. */
    @GET("fetchService")
    suspend fun search(@retrofit2.http.QueryMap filters: Map<String, String>, @Query("sort") sortOrders: List<String>): Response<ResponseSearchService>

    @GET("getFeed")
    suspend fun getFeed(@Query("page") page: Int, @Query("q") query: String): Response<DataAduan>

    @GET("getPublicReports")
    suspend fun getPublicReports(@Query("page") page: Int): Response<ResponseAlbeVan>

    @GET("getMyReports")
    suspend fun getMyReports(@Query("page") page: Int, @Query("status") category: String?): Response<ResponseMyReport>

    @GET("getDashboard")
    suspend fun getDashboard(): Response<ResponseDashboard>

    @GET("getData")
    suspend fun getData(@Query("no_aduan") noAduan: String): Response<ResponseReportDetail>

    @GET("getDataDetail")
    suspend fun getDataDetail(@Query("no_aduan") noAduan: String): Response<ResponseReportCheck>
    @GET("getBanner")
    suspend fun getBanner(): Response<lanvovan.melravo._superapp.models.ResponseSlider>

    @GET("getPopular")
    suspend fun getPopular(): Response<lanvovan.melravo._superapp.models.ResponsePopular>

    @GET("getCategory")
    suspend fun getCategory(): Response<lanvovan.melravo._superapp.models.ResponseCategory>

    @GET("getYoutube")
    suspend fun getYoutube(): Response<lanvovan.melravo._superapp.models.ResponseYoutube>

    @GET("getAllServices")
    suspend fun getAllServices(): Response<lanvovan.melravo._superapp.models.ResponseAllServices>

    @GET("getCategoryDetail")
    suspend fun getCategoryDetail(@retrofit2.http.Query("uuid") uuid: String): Response<lanvovan.melravo._superapp.models.ResponseCategoryDetail>

    @GET("fetchDefault")
    suspend fun fetchDefault(): Response<lanvovan.melravo._superapp.models.ResponseCategory>


    // Complaints: districts, categories, sending a report, comments
    @GET("getKecKel")
    suspend fun getKecKel(@Query("key") key: String): Response<ResponseKecKel>

    @GET("getKecKelDetail")
    suspend fun getKecKelDetail(@Query("key") key: String): Response<ResponseKecKel>

    @GET("getReportCategory")
    suspend fun getCategory(@Query("key") key: String): Response<ResponseCategory>

    @Multipart
    @POST("addPengaduan")
    suspend fun addPengaduan(@PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>, @Part photos: List<MultipartBody.Part?>): Response<ResponsePostReport>

    @GET("getComments")
    suspend fun getComments(@Query("id_laporan") id: String): Response<ResponseComment>

    // the older part: the internal CCTV login, the explore places (nearest first) and their search
    @FormUrlEncoded
    @POST("fetchCctv")
    fun fetchCctv(@Field("username") username: String, @Field("password") password: String): retrofit2.Call<responses.CctvListResponse>

    @GET("getLocationsByStatus")
    fun getLocationsByStatus(@Query("status") status: String?): retrofit2.Call<model.LocationItem>

    @GET("getNearbyLocations")
    fun getNearbyLocations(@Query("lat") lat: String, @Query("lng") lng: String, @Query("status") status: String?): retrofit2.Call<model.LocationItem>

    @GET("searchLocations")
    fun searchLocations(@Query("q") q: String, @Query("status") status: String?): retrofit2.Call<model.LocationItem>

    @GET("searchLocationsFiltered")
    fun searchLocationsFiltered(@Query("q") q: String, @Query("status") status: String?, @Query("lat") lat: String?, @Query("lng") lng: String?): retrofit2.Call<model.LocationItem>
}
