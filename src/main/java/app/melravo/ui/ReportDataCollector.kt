/*
 * Pushes each PagingData emission from a report search into the fragment's adapter, logging it
 * first.
 */
package app.melravo.ui

import android.util.Log
import androidx.paging.PagingData

class ReportDataCollector(
    private val owner: ReportFragment,
    private val query: String,
) {
    suspend fun collect(result: PagingData<Any>) {
        Log.d("DATA ACTIVITY REPORT", result.toString())
        owner.adapter?.submitData(owner.lifecycle, result)
        owner.adapter?.notifyDataSetChanged()
    }
}
