/*
 * Handles one of three survey-screen clicks, chosen by mode: mode 0 shows the loading bar and
 * reloads the surveys, mode 1 goes back through the activity's back dispatcher, and any other mode
 * opens EmergencyActivity.
 */
package app.survey

import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import lanvovan.melravo._superapp.activities.EmergencyActivity
import lanvovan.melravo._superapp.activities.survei.SurveyActivity

class SurveyClickListener(
    val activity: SurveyActivity,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val loadingBar = activity.binding.loading as ProgressBar
                // The bar is made visible before the reload starts, so it shows while the surveys
                // load.
                loadingBar.visibility = View.VISIBLE
                activity.loadSurveys()
            }
            1 -> {
                SurveyActivity.flag
                activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                SurveyActivity.flag
                activity.startActivity(Intent(activity, EmergencyActivity::class.java))
            }
        }
    }
}
