package albevan

import androidx.lifecycle.LiveData
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.liveData
import api.ApiConfig
import app.remote.Resource
import kotlinx.coroutines.Dispatchers
import lanvovan.melravo._superapp.models.report.ReportDataAdd
import lanvovan.melravo._superapp.models.report.ResponsePostReport
import lanvovan.melravo._superapp.models.ResponseMessage
import api.ApiProvider
import okhttp3.MultipartBody
import okhttp3.RequestBody
import com.google.gson.Gson

/** The report being written on the report forms, and its submission. */
class ReportAddViewModel(application: Application) : AndroidViewModel(application) {
    val repository = ApiConfig(application)
    val reportData = ReportDataAdd()

    /** Sends the report's multipart: loading, then the backend's answer or its error message. */
    fun addPengaduan(parts: Map<String, RequestBody>, photos: List<MultipartBody.Part?>): LiveData<Resource<ResponsePostReport>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading())
            try {
                val response = ApiProvider.getService(repository.context).addPengaduan(parts, photos)
                if (response.isSuccessful) {
                    emit(Resource.success(response.body()))
                } else {
                    val message = try {
                        Gson().fromJson(response.errorBody()?.charStream(), ResponseMessage::class.java)?.message
                    } catch (e: Exception) {
                        null
                    }
                    emit(Resource.error(message ?: "Unknown error", response.code()))
                }
            } catch (e: Exception) {
                emit(Resource.error("Gagal terhubung ke server", 0))
            }
        }
}
