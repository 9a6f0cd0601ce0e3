/*
 * Holds screen state and turns backend calls into LiveData streams of Resource values produced on
 * the IO dispatcher. Each call emits loading, then success or error. parseErrorMessage is shared
 * with the job classes to turn server error bodies into messages.
 */
package app.remote

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import lanvovan.melravo._superapp.models.ResponseUpdate
import okhttp3.MultipartBody
import com.google.gson.Gson
import lanvovan.melravo._superapp.models.ResponseMessage
import retrofit2.Response
import api.ApiConfig
import api.ApiProvider
import lanvovan.melravo._superapp.models.ResponseComment

class SuperAppViewModel(val repository: ApiConfig) : ViewModel() {
    /**
     * Starts false; listScrolled exposes the same value read-only.
     */
    val mutableListScrolled = MutableLiveData<Boolean>(false)
    val listScrolled: LiveData<Boolean> get() = mutableListScrolled

    private val mutableResult = MutableLiveData<Resource<Any>>()
    val result: LiveData<Resource<Any>> get() = mutableResult

    // Reads the error body as a ResponseMessage; null when absent or unparsable.
    internal fun parseErrorMessage(response: Response<*>): ResponseMessage? {
        return try {
            response.errorBody()?.charStream()?.let { buff ->
                Gson().fromJson(buff, ResponseMessage::class.java)
            }
        } catch (e: Exception) {
            null
        }
    }

    /** Uploads the profile photo (multipart "photo"): loading, then the backend's ResponseUpdate or its error. */
    @Suppress("UNCHECKED_CAST")
    fun uploadPhoto(photo: MultipartBody.Part): LiveData<Resource<ResponseUpdate?>> =
        liveData(Dispatchers.IO) { UploadPhotoJob(this@SuperAppViewModel, photo).run(this as androidx.lifecycle.LiveDataScope<Resource<Any>>) }

    /** A complaint's comments: loading, then the backend's list or its error. */
    fun getComments(id: String): LiveData<Resource<ResponseComment>> = liveData(Dispatchers.IO) {
        emit(Resource.loading())
        try {
            val response = ApiProvider.getService(repository.context).getComments(id)
            // Unlike the jobs, a failed response keeps a null message when the error body cannot
            // be read.
            emit(if (response.isSuccessful) Resource.success(response.body()) else Resource.error(parseErrorMessage(response)?.message, response.code()))
        } catch (e: Exception) {
            // Exceptions carry no HTTP response, so the code is null.
            emit(Resource.error(e.message, null))
        }
    }
}
