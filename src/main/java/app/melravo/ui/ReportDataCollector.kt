package app.melravo.ui

import android.util.Log
import app.flow.ReportResponse

class ReportDataCollector(
    private val owner: ReportFragment,
    private val query: String,
) {
    suspend fun collect(result: ReportResponse) {
        Log.d("DATA ACTIVITY REPORT", result.toString())
        owner.callback?.submitData(owner.lifecycle, result)
        owner.callback?.notifyDataSetChanged()
    }
}
