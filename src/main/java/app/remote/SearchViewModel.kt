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
import P9.ApiResponse
import api.ApiConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class SearchViewModel(private val superAppRepository: ApiConfig) : ViewModel() {
    //    LiveData
    val suggestionsLiveData = MutableLiveData<List<Suggestion>?>()
    val pagedResultLiveData = MutableLiveData<ResultPPMD?>()

    val searchLoadingLiveData = MutableLiveData<String?>()
    val searchErrorLiveData = MutableLiveData<String?>()
    val searchEmptyLiveData = MutableLiveData<String?>()
    val searchResultLiveData = MutableLiveData<Data?>()
    val suggestionErrorLiveData = MutableLiveData<String?>()
    val suggestionLoadingLiveData = MutableLiveData<Boolean?>()
    val suggestionEmptyLiveData = MutableLiveData<String?>()
    val suggestionResultLiveData = MutableLiveData<SuggestionsResponse?>()
    val searchStatusLiveData = MutableLiveData<Boolean?>()

    fun loadSuggestions(context: Context, query: String) {
        viewModelScope.launch { KecKelFetchCoroutine(query) }
    }

    fun pagedSearch(q: String, page: Int, endpoint: String?): Flow<PagingData<Items>> {
        val config = PagingConfig(pageSize = 10, prefetchDistance = 10)
        return Pager(
            config = config,
            pagingSourceFactory = { SearchPagingSource(superAppRepository, q, page, endpoint) }
        ).flow.cachedIn(viewModelScope)
    }

    fun loadSearch(context: Context, query: String) {
        viewModelScope.launch { KecKelDetailCoroutine(query) }
    }

    private fun parseErrorBody(p9: ApiResponse): ResponseMessage? {
        return try {
            val errorBodyString = p9.body?.charStream() ?: return null
            val gson = Gson()
            gson.fromJson(errorBodyString, ResponseMessage::class.java)
        } catch (e: Exception) {
            null
        }
    }
}
