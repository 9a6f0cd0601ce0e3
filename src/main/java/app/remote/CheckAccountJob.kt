/*
 * Sends the checkPassword request for nid and emits loading, then the response body or an error
 * carrying a message and HTTP code.
 */
package app.remote

import androidx.lifecycle.LiveDataScope
import api.ApiProvider

class CheckAccountJob(
    private val viewModel: SuperAppViewModel,
    private val nid: String,
) {

    suspend fun run(scope: LiveDataScope<Resource<Any>>) {
        scope.emit(Resource.loading())
        try {
            val response = ApiProvider.getService(viewModel.repository.context).checkPassword(nid)
            if (response.isSuccessful()) {
                scope.emit(Resource.success(response.body()!!))
            } else {
                val msg = viewModel.parseErrorMessage(response)
                scope.emit(Resource.error(msg?.message ?: "Unknown error", response.code()))
            }
        } catch (e: Exception) {
            // Network failures and a null success body both land here and are reported with code
            // 0.
            scope.emit(Resource.error(e.message.toString(), 0))
        }
    }
}
