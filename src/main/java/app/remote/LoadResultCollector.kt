/*
 * Runs a search with the given filters and sort orders and emits its progress as Resource values
 * into a LiveData builder scope. It emits LOADING first, then either SUCCESS with the body or
 * ERROR with a message and HTTP status code.
 */
package app.remote

import androidx.lifecycle.LiveDataScope
import api.ApiProvider
import lanvovan.melravo._superapp.models.ResponseMessage

class LoadResultCollector(
    private val viewModel: SearchViewModel,
    private val filters: Map<String, String>,
    private val sortOrders: List<String>,
) {
    suspend fun run(emitter: LiveDataScope<Any?>) {
        emitter.emit(Resource<Any?>(Status.LOADING, null, null, null))
        try {
            val response =
                ApiProvider
                    .getService(viewModel.repository.context)
                    .search(filters, sortOrders)
            if (response.isSuccessful) {
                emitter.emit(
                    Resource<Any?>(
                        Status.SUCCESS,
                        response.body()!!,
                        null,
                        null,
                    ),
                )
            } else {
                val errorBody: ResponseMessage? = viewModel.parseErrorBody(response)
                emitter.emit(
                    Resource<Any?>(
                        Status.ERROR,
                        null,
                        errorBody?.message ?: "Unknown error",
                        response.code(),
                    ),
                )
            }
        } catch (e: Exception) {
            // Code 0 separates thrown exceptions from real HTTP error codes.
            emitter.emit(Resource<Any?>(Status.ERROR, null, "Gagal terhubung ke server", 0))
        }
    }
}
