package app.remote

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import lanvovan.melravo._superapp.models.ResponseMessage
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import lanvovan.melravo._superapp.models.DataItemNews
import retrofit2.Response as ApiResponse
import lanvovan.melravo._superapp.models.ResponseCategory as DefaultResponse
import lanvovan.melravo._superapp.models.ResponseSearchService as Data
import api.ApiConfig
import api.ApiProvider

class DefaultViewModel(private val superAppRepository: ApiConfig) : ViewModel() {

    val defaultLiveData = MutableLiveData<DefaultResponse?>()
    val defaultLoadingLiveData = MutableLiveData<String?>()

    val defaultErrorLiveData = MutableLiveData<Data?>()
    val defaultEmptyLiveData = MutableLiveData<String?>()
    var query: String = ""

    fun loadDefault(context: Context) {
        viewModelScope.launch {
            try {
                val p9 = ApiProvider.getService(superAppRepository.api).fetchDefault()
                if (p9.isSuccessful) {
                    defaultLiveData.postValue(p9.body())
                    defaultLoadingLiveData.postValue(null)
                } else {
                    defaultLoadingLiveData.postValue(parseErrorBody(p9)?.message ?: "Failed to fetch default")
                }
            } catch (e: Exception) {
                defaultLoadingLiveData.postValue("Failed to connect to the server for default")
            }
        }
    }

    /** The news matching the last searched query, paged. */
    fun searchNews(): Flow<PagingData<DataItemNews>> =
        Pager(PagingConfig(pageSize = 5)) { NewsPagingSource(superAppRepository, query) }.flow.cachedIn(viewModelScope)

    suspend fun fetchService(serviceCode: String) {
        query = serviceCode
        try {
            val p9 = ApiProvider.getService(superAppRepository.api).fetchService(serviceCode)

            if (p9.isSuccessful) {
                defaultErrorLiveData.postValue(p9.body())
                defaultEmptyLiveData.postValue(null)
            } else {
                defaultEmptyLiveData.postValue(parseErrorBody(p9)?.message
                    ?: "Failed to fetch service")
            }
        } catch (e: Exception) {
            defaultEmptyLiveData.postValue("Failed to connect to the server for service")
        }
    }

    private fun parseErrorBody(p9: ApiResponse<*>): ResponseMessage? {
        return try {
            val errorBodyString = p9.errorBody()?.charStream() ?: return null
            val gson = Gson()
            gson.fromJson(errorBodyString, ResponseMessage::class.java)
        } catch (e: Exception) {
            null
        }
    }
}
