/*
 * Passes the given email to the service's getCategoryDetail call and emits LOADING, then either
 * SUCCESS with the body or ERROR. The class implements the suspend function type, so an instance
 * can be handed over directly wherever such a block is expected.
 */
package app.remote

import androidx.lifecycle.LiveDataScope
import api.ApiProvider
import lanvovan.melravo._superapp.models.ResponseCategoryDetail

class ResetPasswordFlow(private val repository: SuperAppViewModel, private val email: String) :
    suspend (LiveDataScope<Resource<ResponseCategoryDetail>>) -> Unit {
    override suspend operator fun invoke(emit: LiveDataScope<Resource<ResponseCategoryDetail>>) {
        emit.emit(Resource(Status.LOADING))
        try {
            val response = ApiProvider.getService(repository.repository.context).getCategoryDetail(email)
            if (response.isSuccessful) {
                val data = response.body()!!
                emit.emit(Resource(Status.SUCCESS, data = data))
            } else {
                val errorMessage = repository.parseErrorMessage(response)?.message ?: "Unknown error"
                emit.emit(Resource(Status.ERROR, message = errorMessage, code = response.code()))
            }
        } catch (e: Exception) {
            // Code 0 separates thrown exceptions from server replies, which carry their own status
            // code. A null body hitting the !! above also lands here.
            emit.emit(Resource(Status.ERROR, message = "Gagal terhubung ke server", code = 0))
        }
    }
}
