/*
 * Reacts to each distinct search text. Blank text restores the default category view and empties
 * the service and news results. Other text switches the list to search results, starts the service
 * search and follows the news paging stream.
 */
package app.search

import android.view.View
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import lanvovan.melravo._superapp.activities.search.SearchActivity
import kotlinx.coroutines.flow.collectLatest

class SearchQueryCollector(private val activity: SearchActivity) {
    suspend fun onQuery(query: String) {
        // isBlank also matches whitespace-only text such as "   ", so typing spaces resets the
        // screen rather than searching.
        if (query.isBlank()) {
            activity.clearSearch()

            val tvHeaderKategori = activity.binding.tvHeaderKategori
            tvHeaderKategori.visibility = View.VISIBLE

            activity.viewModel.loadDefault(activity)
            activity.headerService.title = ""
            activity.headerService.notifyItemChanged(0)
            activity.headerNews.title = ""
            activity.headerNews.notifyItemChanged(0)
            activity.serviceAdapter?.submitList(emptyList())

            activity.pagingAdapter?.submitData(PagingData.empty())

            activity.binding.progressBar.visibility = View.GONE
            activity.binding.tvEmptyState.visibility = View.GONE
        } else {
            activity.categoryAdapter?.submitList(emptyList())

            val recyclerView = activity.binding.recyclerView
            recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            recyclerView.adapter = activity.mainAdapter
            recyclerView.setPadding(0, 0, 0, 0)
            recyclerView.clipToPadding = false

            // Read by the header refresh action, which scrolls to the first row once and then
            // clears the flag.
            activity.shouldScrollToTop = true

            val viewModel = activity.viewModel
            viewModel.fetchService(query)

            val viewModel2 = activity.viewModel
            val feedFlow = viewModel2.searchNews()
            // Suspends for as long as the news stream lasts; because the caller uses
            // collectLatest, newer text cancels this collection.
            feedFlow.collectLatest(SearchLoadStateCollector(activity)::onLoadState)
        }
    }
}
