package albevan

import androidx.lifecycle.LiveData
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import android.content.Context
import kotlinx.coroutines.launch
import retrofit2.Response
import lanvovan.melravo._superapp.models.report.ResponseCategory
import lanvovan.melravo._superapp.models.report.ResponseKecKel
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
    val report get() = reportData
    val value get() = reportData

    val results = MutableLiveData<ResponseKecKel?>()
    val message = MutableLiveData<String?>()
    val categories = MutableLiveData<ResponseCategory?>()
    val loadState = MutableLiveData<String?>()

    /** Districts with their sub-districts whose district name holds [key]. */
    fun search(context: Context, key: String) = fetch(results, message) { ApiProvider.getService(context).getKecKel(key) }

    /** Districts narrowed to the sub-districts whose name holds [key]. */
    fun loadSuggestions(context: Context, key: String) = fetch(results, message) { ApiProvider.getService(context).getKecKelDetail(key) }

    fun loadCategories(context: Context, key: String) = fetch(categories, loadState) { ApiProvider.getService(context).getCategory(key) }

    private fun <T> fetch(target: MutableLiveData<T?>, error: MutableLiveData<String?>, call: suspend () -> Response<T>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = call()
                if (response.isSuccessful) target.postValue(response.body()) else error.postValue("Gagal memuat data (${response.code()})")
            } catch (e: Exception) {
                error.postValue("Gagal terhubung ke server")
            }
        }
    }

    /** The GPS fix of the two-step form and its address. */
    fun updateLocation(lat: String, lng: String, address: String, point: com.google.android.gms.maps.model.LatLng) {
        reportData.latitude = lat.toDoubleOrNull()
        reportData.longitude = lng.toDoubleOrNull()
        reportData.address = address
    }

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
