package network

import model.FeedResponse
import retrofit2.Call
import retrofit2.http.GET

/** The city's page on the Graph API: its posts. */
interface FacebookService {
    @GET("me?fields=posts{message,full_picture,created_time,permalink_url}")
    fun getFeed(): Call<FeedResponse>
}
