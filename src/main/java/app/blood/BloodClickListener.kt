/*
 * One click handler whose behavior depends on mode: 0 goes back through the activity's back
 * dispatcher, and any other value shows the loading spinner and reloads the data.
 */
package app.blood

import android.view.View
import android.widget.ProgressBar
import lanvovan.melravo._superapp.activities.sidoja.BloodActivity

class BloodClickListener(
    val activity: BloodActivity,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any mode other than 0, including negatives, takes the reload branch.
        when (mode) {
            0 -> {
                BloodActivity.flag
                activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                (activity.binding.loading as ProgressBar).visibility = View.VISIBLE
                activity.loadData()
            }
        }
    }
}
