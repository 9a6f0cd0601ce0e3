/*
 * Loads the default categories and a service lookup from the remote API into LiveData, and serves
 * paged news for the last looked-up service code. Each request gets a service from
 * superAppRepository.api and reports through a pair of fields. On success the body goes to the
 * data LiveData and the error is cleared. On failure a message goes to the error LiveData and the
 * data keeps its last value. fetchService should run before searchNews is collected, since it sets
 * the query the news pages are built from.
 */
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
import retrofit2.Response
import lanvovan.melravo._superapp.models.ResponseCategory
import lanvovan.melravo._superapp.models.ResponseSearchService
import api.ApiConfig
import api.ApiProvider

class DefaultViewModel(private val superAppRepository: ApiConfig) : ViewModel() {

    val categoryLiveData = MutableLiveData<ResponseCategory?>()
    val categoryErrorLiveData = MutableLiveData<String?>()

    val serviceLiveData = MutableLiveData<ResponseSearchService?>()
    val serviceErrorLiveData = MutableLiveData<String?>()
    var query: String = ""

    fun loadDefault(context: Context) {
        viewModelScope.launch {
            try {
                val response = ApiProvider.getService(superAppRepository.api).fetchDefault()
                if (response.isSuccessful) {
                    categoryLiveData.postValue(response.body())
                    categoryErrorLiveData.postValue(null)
                } else {
                    // For a non-2xx reply the server's JSON message is used if it parses,
                    // otherwise the fixed text; anything thrown, network or otherwise, lands in
                    // the catch instead.
                    categoryErrorLiveData.postValue(parseErrorBody(response)?.message ?: "Failed to fetch default")
                }
            } catch (e: Exception) {
                categoryErrorLiveData.postValue("Failed to connect to the server for default")
            }
        }
    }

    /** The news matching the last searched query, paged. */
    fun searchNews(): Flow<PagingData<DataItemNews>> =
        Pager(PagingConfig(pageSize = 5)) { NewsPagingSource(superAppRepository, query) }.flow.cachedIn(viewModelScope)

    suspend fun fetchService(serviceCode: String) {
        // Set before the call, so the query changes even when the request fails; the news pager's
        // factory reads this property each time it builds a new source.
        query = serviceCode
        try {
            val response = ApiProvider.getService(superAppRepository.api).fetchService(serviceCode)

            if (response.isSuccessful) {
                serviceLiveData.postValue(response.body())
                serviceErrorLiveData.postValue(null)
            } else {
                serviceErrorLiveData.postValue(parseErrorBody(response)?.message
                    ?: "Failed to fetch service")
            }
        } catch (e: Exception) {
            serviceErrorLiveData.postValue("Failed to connect to the server for service")
        }
    }

    private fun parseErrorBody(response: Response<*>): ResponseMessage? {
        return try {
            // A missing error body returns null at once; malformed JSON is caught below and also
            // gives null, so callers fall back to their own default text.
            val errorBodyString = response.errorBody()?.charStream() ?: return null
            val gson = Gson()
            gson.fromJson(errorBodyString, ResponseMessage::class.java)
        } catch (e: Exception) {
            null
        }
    }
}
