/*
 * Loads the default content, then turns each edit of the search field into a query: identical
 * consecutive text is dropped, and collectLatest cancels handling of an older query as soon as
 * newer text arrives.
 */
package app.search

import lanvovan.melravo._superapp.activities.search.SearchActivity
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

class SearchInputCollector(private val activity: SearchActivity) {
    suspend fun collect() {
        activity.viewModel.loadDefault(activity)

        val searchEditText = activity.binding.searchEditText
        val textFlow = callbackFlow<String> {
            SearchTextWatcherCollector(searchEditText).collect(this)
        }
        val distinctFlow = textFlow.distinctUntilChanged()
        distinctFlow.collectLatest(SearchQueryCollector(activity)::onQuery)
    }
}
