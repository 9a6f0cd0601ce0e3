/*
 * Fetches donor details from a second base URL the same way: LOADING first, then the body on
 * success, or the server's message and HTTP status on failure.
 */
package app.remote

import androidx.lifecycle.LiveDataScope
import donor.DonorApi
import api.ApiProvider

suspend fun SuperAppViewModel.fetchDonor(
    collector: LiveDataScope<Resource<Any>>
) {
    collector.emit(Resource(Status.LOADING, null, null, null))

    try {
        val response = ApiProvider.getRetrofit(repository.context, "https://service-a.example", true)
            .create(DonorApi::class.java)
            .getDonorDetail()

        if (response.isSuccessful) {
            collector.emit(Resource(Status.SUCCESS, response.body()!!, null, null))
        } else {
            // Falls back to a fixed text when the error body yields no message.
            val message = parseErrorMessage(response)?.message ?: "Unknown error"
            collector.emit(Resource(Status.ERROR, null, message, response.code()))
        }
    } catch (e: Exception) {
        collector.emit(Resource(Status.ERROR, null, e.message.toString(), 0))
    }
}
