/*
 * Fetches one news item by id from a fixed external portal and reports progress through a
 * LiveDataScope. It emits LOADING first and then exactly one SUCCESS or ERROR. A new Retrofit
 * client and NewsApiService are built on every invocation, using the context held by the view
 * model's repository.
 */
package app.remote

import androidx.lifecycle.LiveDataScope
import api.ApiProvider
import app.news.NewsApiService

/**
 * FLOW UNTUK ENDPOINT NEWS: /idn@droid/
 */
class NewsDetailFlow(private val repository: SuperAppViewModel, private val newsId: Int) {
    suspend operator fun invoke(emit: LiveDataScope<Resource<NewsDetail>>) {
        emit.emit(Resource(Status.LOADING))
        try {
            // Building the client sits inside the try, so a failure in setup is also reported as
            // an ERROR with code 0.
            val externalApi = ApiProvider.getRetrofit(repository.repository.context, "https://portal.example/idn@droid/", true)
                .create(NewsApiService::class.java)
            val response = externalApi.getNewsDetail(newsId)
            if (response.isSuccessful) {
                // A null success body throws and is caught below.
                val data = response.body()!!
                emit.emit(Resource(Status.SUCCESS, data = data))
            } else {
                // Error bodies from the portal go through the same parser as the main API, falling
                // back to a generic message.
                val errorMessage = repository.parseErrorMessage(response)?.message ?: "Unknown error"
                emit.emit(Resource(Status.ERROR, message = errorMessage, code = response.code()))
            }
        } catch (e: Exception) {
            // Code 0 marks a failure that produced no HTTP status.
            emit.emit(Resource(Status.ERROR, message = "Gagal terhubung ke server", code = 0))
        }
    }
}
