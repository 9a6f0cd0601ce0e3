package lanvovan.melravo._superapp.ui.fragments.feed

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import api.ApiConfig
import app.remote.FeedPagingSource
import kotlinx.coroutines.flow.collectLatest

/** The feed: the public complaints matching [query], page by page, into the fragment's list. */
@Suppress("UNCHECKED_CAST")
suspend fun loadFeed(fragment: FeedFragment, query: String) {
    val repository = ApiConfig(fragment.requireContext())
    Pager(PagingConfig(pageSize = 10, prefetchDistance = 10)) { FeedPagingSource(repository, query) }
        .flow.cachedIn(fragment.superAppViewModel.viewModelScope)
        .collectLatest { fragment.pagingController?.submitData(it as PagingData<Any>) }
}
