/*
 * Loads the user's reports page by page for Paging 3, optionally filtered by category, starting at
 * page 1. A nonzero pageSize caps the page to that many items and stops paging by leaving nextKey
 * null. A pageSize of zero keeps the server's page size and follows the next-page URL. Any
 * failure, including a missing body or page number, becomes LoadResult.Error.
 */
package app.remote

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import api.ApiConfig
import api.ApiProvider
import lanvovan.melravo._superapp.models.report.DataItemMyReport

class MyReportPagingSource(
    private val superAppRepository: ApiConfig,
    q: String,
    private val category: String?,
    private val pageSize: Int
) : PagingSource<Int, DataItemMyReport>() {

    override fun getRefreshKey(state: PagingState<Int, DataItemMyReport>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPosition)
        // prevKey 2 gives 3, and on page 1 nextKey 2 gives 1.
        return anchorPage?.prevKey?.plus(1)
            ?: anchorPage?.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DataItemMyReport> {
        return try {
            val position = params.key ?: 1
            val response = ApiProvider.getService(superAppRepository.context).getMyReports(position, category)
            val body = response.body()
            val responseData = body?.data!!
            val currentPage = responseData.currentPage!!
            Log.d("DATA PAGE", responseData.toString())
            val items = responseData.data!!
            if (pageSize != 0) {
                items.take(pageSize)
            }
            LoadResult.Page(
                data = if (pageSize != 0) items.take(pageSize) else items,
                prevKey = if (currentPage == 1) null else currentPage - 1,
                nextKey = if (responseData.nextPageUrl == null || pageSize != 0) null else currentPage + 1,
            )
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }
}
