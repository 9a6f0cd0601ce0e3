/*
 * Pushes a freshly collected PagingData into ReportHomeActivity's report adapter, bound to the
 * activity lifecycle. A null adapter drops the data.
 */
package app.albevan

import androidx.paging.PagingData
import lanvovan.melravo._superapp.activities.pengaduan.ReportHomeActivity

class ReportHomeRefreshContinuation(
    private val data: PagingData<Any>,
    private val activity: ReportHomeActivity,
    private val query: String
) {
    fun invokeSuspend() {
        activity.reportAdapter?.let {
            it.submitData(activity.lifecycle, data)
            it.notifyDataSetChanged()
        }
    }

}
