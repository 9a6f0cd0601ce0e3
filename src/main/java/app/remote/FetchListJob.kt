/*
 * Loads the list through the shared service from ApiProvider and emits LOADING, then a single
 * SUCCESS or ERROR resource.
 */
package app.remote

import androidx.lifecycle.LiveDataScope
import api.ApiProvider

suspend fun SuperAppViewModel.fetchList(
    collector: LiveDataScope<Resource<Any>>
) {
    collector.emit(Resource(Status.LOADING, null, null, null))
    try {
        val response = ApiProvider.getService(repository.context).getList()

        if (response.isSuccessful) {
            collector.emit(Resource(Status.SUCCESS, response.body()!!, null, null))
        } else {
            val message = parseErrorMessage(response)?.message ?: "Unknown error"
            collector.emit(Resource(Status.ERROR, null, message, response.code()))
        }
    } catch (e: Exception) {
        // Any thrown error, including a null body at !!, becomes one fixed message with code 0.
        collector.emit(Resource(Status.ERROR, null, "Gagal terhubung ke server", 0))
    }
}
