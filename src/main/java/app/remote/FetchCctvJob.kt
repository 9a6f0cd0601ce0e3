/*
 * Fetches the CCTV list from its own base URL and reports to a LiveData builder: LOADING first,
 * then one SUCCESS or ERROR resource.
 */
package app.remote

import androidx.lifecycle.LiveDataScope
import cctv.CctvApi
import api.ApiProvider

suspend fun SuperAppViewModel.fetchCctv(
    collector: LiveDataScope<Resource<Any>>
) {
    collector.emit(Resource(Status.LOADING, null, null, null))

    try {
        val response = ApiProvider.getRetrofit(repository.context, "https://service-b.example", true)
            .create(CctvApi::class.java)
            .getCctvList()

        if (response.isSuccessful) {
            collector.emit(Resource(Status.SUCCESS, response.body()!!, null, null))
        } else {
            val message = parseErrorMessage(response)?.message ?: "Unknown error"
            collector.emit(Resource(Status.ERROR, null, message, response.code()))
        }
    } catch (e: Exception) {
        // This is also reached when !! meets a null body. A null exception message becomes the
        // text "null", and the code is 0.
        collector.emit(Resource(Status.ERROR, null, e.message.toString(), 0))
    }
}
