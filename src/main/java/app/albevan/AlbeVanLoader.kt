/*
 * Logs each page stream of DataItemAlbeVan, then hands it to the activity's reportPresenter; if
 * that presenter is null, both presenter calls are skipped.
 */
package app.albevan

import android.util.Log
import androidx.paging.PagingData
import lanvovan.melravo._superapp.activities.pengaduan.AlbeVanActivity
import lanvovan.melravo._superapp.models.report.DataItemAlbeVan

class AlbeVanLoader(
    private val activity: AlbeVanActivity,
    private val packagePath: String
) {
    suspend operator fun invoke(data: PagingData<DataItemAlbeVan>) {
        Log.d("DATA PUBLIC REPORT", "$data")
        // Submission is bound to the activity's lifecycle.
        activity.reportPresenter?.submitData(activity.lifecycle, data)

        activity.reportPresenter?.notifyDataSetChanged()
    }
}
