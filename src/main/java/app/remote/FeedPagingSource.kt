package app.remote

import androidx.paging.PagingSource
import androidx.paging.PagingState
import api.ApiConfig
import api.ApiProvider
import lanvovan.melravo._superapp.models.DataItemAduan

/** The feed's pages: the public complaints with their comment counts, [query] narrowing them. */
class FeedPagingSource(private val repository: ApiConfig, private val query: String) : PagingSource<Int, DataItemAduan>() {
    override fun getRefreshKey(state: PagingState<Int, DataItemAduan>): Int? =
        state.anchorPosition?.let { state.closestPageToPosition(it)?.prevKey?.plus(1) }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DataItemAduan> = try {
        val page = ApiProvider.getService(repository.context).getFeed(params.key ?: 1, query).body()!!
        val current = page.currentPage!!
        LoadResult.Page(page.data.orEmpty(), if (current == 1) null else current - 1, if (page.nextPageUrl == null) null else current + 1)
    } catch (exception: Exception) {
        LoadResult.Error(exception)
    }
}
