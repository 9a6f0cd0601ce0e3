package app.network

import models.NewsItem
import retrofit2.Call
import retrofit2.http.GET

/** The city portal's news. */
interface NewsService {
    @GET("api/berita")
    fun getListBerita(): Call<List<NewsItem>>
}
