/*
 * Calls pagedSearch on the activity's view model and passes each value the returned flow emits to
 * setupRecyclerView.
 */
package app.albevan

import lanvovan.melravo._superapp.activities.pengaduan.MyReportActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun MyReportActivity.submitReport(reportId: String, reportText: String) {
    val result = viewModel.value.pagedSearch(reportId, 0, reportText)

    // Suspends until the flow completes, and a newer value cancels any block still running for an
    // older one.
    result.collectLatest {
        setupRecyclerView(it)
    }

}
