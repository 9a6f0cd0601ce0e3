package app.remote

import androidx.paging.PagingSource
import androidx.paging.PagingState
import api.ApiConfig
import api.ApiProvider
import app.news.NewsApiService
import lanvovan.melravo._superapp.models.DataItemNews

/** The news portal's articles matching [q], page by page. */
class NewsPagingSource(
    private val superAppRepository: ApiConfig,
    private val q: String
) : PagingSource<Int, DataItemNews>() {
    override fun getRefreshKey(state: PagingState<Int, DataItemNews>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPosition)
        return anchorPage?.prevKey?.plus(1)
            ?: anchorPage?.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DataItemNews> {
        return try {
            val position = params.key ?: 1
            val response = ApiProvider.getRetrofit(superAppRepository.context, "https://portal.example/idn@droid/", true)
                .create(NewsApiService::class.java).searchNews(q, position)
            val responseData = response.body()?.data ?: throw IllegalStateException("Gagal memuat berita")
            val currentPage = responseData.currentPage ?: position
            LoadResult.Page(
                data = responseData.data ?: emptyList(),
                prevKey = if (currentPage == 1) null else currentPage - 1,
                nextKey = if (currentPage >= (responseData.lastPage ?: currentPage)) null else currentPage + 1,
            )
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }
}
