/*
 * Click handler for MyReportActivity buttons. Mode 0 reloads reports for the current user, 1 opens
 * EmergencyActivity, and any other value closes the activity.
 */
package app.albevan

import android.content.Intent
import android.view.View
import lanvovan.melravo._superapp.activities.EmergencyActivity
import lanvovan.melravo._superapp.activities.pengaduan.MyReportActivity

class MyReportClickListener(
    private val activity: MyReportActivity,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(it: View) {
        when (mode) {
            0 -> { // emptyButton
                // The status filter is passed by its name, or as null when no filter is set.
                activity.loadReports(activity.userId!!, activity.statusFilter?.name)
            }

            1 -> {
                val intent = Intent(activity, EmergencyActivity::class.java)
                activity.startActivity(intent)
            }

            else -> {
                activity.finish()
            }
        }
    }

}
