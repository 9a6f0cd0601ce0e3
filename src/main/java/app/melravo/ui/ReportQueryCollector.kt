package app.melravo.ui

import kotlinx.coroutines.flow.collectLatest as collectInto

class ReportQueryCollector(
    private val owner: ReportFragment,
    private val query: String,
    private val filter: String,
) {
    suspend fun load(){
        val deferred = owner.searchViewModel.pagedSearch(query, 0, filter)
        deferred.collectInto(ReportDataCollector(owner, query)::collect)
    }
}
