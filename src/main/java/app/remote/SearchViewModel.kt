/*
 * Holds LiveData for KecKel lookups, the dashboard, and report detail and check results, and
 * builds paged lists of the user's reports. Both load functions launch helper coroutine objects in
 * viewModelScope and hand them this view model, so the work is cancelled when the view model is
 * cleared. parseErrorBody is internal, so other code in the module can turn an error body into a
 * message.
 */
package app.remote

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.google.gson.Gson
import lanvovan.melravo._superapp.models.ResponseMessage
import retrofit2.Response
import androidx.paging.PagingSource
import lanvovan.melravo._superapp.models.report.ResponseDashboard
import lanvovan.melravo._superapp.models.report.ResponseKecKel
import lanvovan.melravo._superapp.models.report.ResponseReportCheck
import lanvovan.melravo._superapp.models.report.ResponseReportDetail
import api.ApiConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class SearchViewModel(val repository: ApiConfig) : ViewModel() {
    //    LiveData
    val kecKelLiveData = MutableLiveData<ResponseKecKel?>()
    val kecKelDetailLiveData = MutableLiveData<ResponseKecKel?>()

    val kecKelErrorLiveData = MutableLiveData<String?>()
    val kecKelDetailErrorLiveData = MutableLiveData<String?>()
    val dashboardLiveData = MutableLiveData<ResponseDashboard?>()
    val dashboardErrorLiveData = MutableLiveData<String?>()
    val reportDetailLiveData = MutableLiveData<ResponseReportDetail?>()
    val reportDetailErrorLiveData = MutableLiveData<String?>()
    val reportCheckLiveData = MutableLiveData<ResponseReportCheck?>()
    val reportCheckErrorLiveData = MutableLiveData<String?>()
    /**
     * Created with no value, so observers see nothing until something sets it.
     */
    val reportLoadingLiveData = MutableLiveData<Boolean?>()

    fun loadSuggestions(context: Context, query: String) {
        viewModelScope.launch { KecKelFetchCoroutine(this@SearchViewModel, query).run() }
    }

    fun pagedSearch(q: String, page: Int, endpoint: String?): Flow<PagingData<Any>> {
        // Pages hold 10 items, and the next page is requested once the list is within 10 items of
        // the loaded end.
        val config = PagingConfig(pageSize = 10, prefetchDistance = 10)
        // Each call builds a new Pager. cachedIn keeps the loaded pages across collectors until
        // viewModelScope is cancelled. The cast lets MyReportPagingSource be returned as a source
        // of Any items.
        return Pager(
            config = config,
            // the user's own reports, [endpoint] their status filter, [page] how many of each page are kept (0 all)
            pagingSourceFactory = { MyReportPagingSource(repository, q, endpoint, page) as PagingSource<Int, Any> }
        ).flow.cachedIn(viewModelScope)
    }

    fun loadSearch(context: Context, query: String) {
        viewModelScope.launch { KecKelDetailCoroutine(this@SearchViewModel, query).run() }
    }

    internal fun parseErrorBody(response: Response<*>): ResponseMessage? {
        return try {
            val errorBodyString = response.errorBody()?.charStream() ?: return null
            val gson = Gson()
            gson.fromJson(errorBodyString, ResponseMessage::class.java)
        } catch (e: Exception) {
            null
        }
    }
}
