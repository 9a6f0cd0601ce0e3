/*
 * Loads public reports page by page for Paging 3, starting at page 1. load turns each response's
 * current page and next-page URL into neighbour keys, and getRefreshKey picks the page nearest the
 * last viewed position when the list refreshes.
 */
package app.remote

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import api.ApiConfig
import api.ApiProvider
import lanvovan.melravo._superapp.models.report.DataItemAlbeVan

class AlbeVanPagingSource(
    private val superAppRepository: ApiConfig,
    q: String
) : PagingSource<Int, DataItemAlbeVan>() {
    override fun getRefreshKey(state: PagingState<Int, DataItemAlbeVan>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPosition)
        // Steps back from a neighbour key: prevKey 2 gives 3, and on the first page nextKey 2
        // gives 1.
        return anchorPage?.prevKey?.plus(1)
            ?: anchorPage?.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DataItemAlbeVan> {
        return try {
            val position = params.key ?: 1
            val response = ApiProvider.getService(superAppRepository.context).getPublicReports(position)
            val body = response.body()
            // A missing body, data or page number throws here and becomes LoadResult.Error below.
            val responseData = body?.data!!
            val currentPage = responseData.currentPage!!
            Log.d("DATA PAGE", responseData.toString())
            LoadResult.Page(
                data = responseData.data!!,
                prevKey = if (currentPage == 1) null else currentPage - 1,
                nextKey = if (responseData.nextPageUrl == null) null else currentPage + 1,
            )
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }
}
