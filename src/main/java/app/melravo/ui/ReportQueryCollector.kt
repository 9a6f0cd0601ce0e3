/*
 * Starts a paged search for the query and filter. collectLatest cancels an unfinished submit when
 * a newer emission arrives.
 */
package app.melravo.ui

import kotlinx.coroutines.flow.collectLatest

class ReportQueryCollector(
    private val owner: ReportFragment,
    private val query: String,
    private val filter: String,
) {
    suspend fun load(){
        val deferred = owner.searchViewModel.pagedSearch(query, 0, filter)
        deferred.collectLatest(ReportDataCollector(owner, query)::collect)
    }
}
