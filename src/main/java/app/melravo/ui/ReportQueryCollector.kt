package app.melravo.ui

import app.flow2.collectInto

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
