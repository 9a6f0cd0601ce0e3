/*
 * Logs a page of report data and hands it to MyReportActivity's adapter. When the adapter is null,
 * only the log happens.
 */
package app.albevan

import android.util.Log
import androidx.paging.PagingData
import lanvovan.melravo._superapp.activities.pengaduan.MyReportActivity

class MyReportRefreshContinuation(
    private val data: PagingData<Any>,
    private val activity: MyReportActivity,
    private val query: String
) {
    fun invokeSuspend() {
        Log.d("DATA PUBLIC REPORT", data.toString())
        activity.adapter?.let {
            // submitData ties the paging work to the activity lifecycle.
            it.submitData(activity.lifecycle, data)
            it.notifyDataSetChanged()
        }
    }

}
