/*
 * Searches reports for query through the activity's view model and feeds each emitted PagingData
 * to ReportHomeRefreshContinuation. Because it uses collectLatest, this suspends while the flow
 * stays open.
 */
package app.albevan

import lanvovan.melravo._superapp.activities.pengaduan.ReportHomeActivity
import kotlinx.coroutines.flow.collectLatest

class ReportHomeSearchContinuation(
    private val activity: ReportHomeActivity,
    private val query: String
) {
    suspend fun invokeSuspend() {
        activity.viewModel.value.pagedSearch(query, 5, "").collectLatest { data ->
            ReportHomeRefreshContinuation(data, activity, query).invokeSuspend()
        }
    }

}
