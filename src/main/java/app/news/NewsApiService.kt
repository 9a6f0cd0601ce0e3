package app.news

import app.remote.NewsDetail
import lanvovan.melravo._superapp.models.ResponseNews
import lanvovan.melravo._superapp.models.ResponseSearchNews
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The city news portal (base `https://portal.example/idn@droid/`). */
interface NewsApiService {
    @GET("news")
    suspend fun getNews(): Response<ResponseNews>

    @GET("news/{id}")
    suspend fun getNewsDetail(@Path("id") id: Int): Response<NewsDetail>

    @GET("news/search")
    suspend fun searchNews(@Query("q") query: String, @Query("page") page: Int): Response<ResponseSearchNews>
}
