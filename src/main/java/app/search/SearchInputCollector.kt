package app.search

import lanvovan.melravo._superapp.activities.search.SearchActivity
import app.flow2.W_2
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest

class SearchInputCollector(private val activity: SearchActivity) {
    suspend fun collect() {
        activity.viewModel.loadDefault(activity)

        val searchEditText = activity.binding.searchEditText
        val textFlow = callbackFlow<String> {
            SearchTextWatcherCollector(searchEditText).collect(this)
        }
        val jumpedFlow = W_2.j(textFlow)
        jumpedFlow.collectLatest(SearchQueryCollector(activity)::onQuery)
    }
}
