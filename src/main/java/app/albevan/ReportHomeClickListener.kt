/*
 * Click handler for ReportHomeActivity. Mode 0 closes the screen, 1 opens MyReportActivity, and
 * any other value checks Google Play services before asking for camera and location permissions.
 * The permission check runs only when services report SUCCESS, and it passes the activity's result
 * launcher and a ReportHomeInitializer in mode 0. Otherwise the user sees an error dialog where
 * the error can be resolved, plus a toast.
 */
package app.albevan

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import lanvovan.melravo._superapp.activities.pengaduan.MyReportActivity
import lanvovan.melravo._superapp.activities.pengaduan.ReportHomeActivity
import app.permissions.CameraUtils

class ReportHomeClickListener(
    private val activity: ReportHomeActivity,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                activity.finish()
            }

            1 -> {
                val intent = Intent(activity, MyReportActivity::class.java)
                activity.startActivity(intent)
            }

            else -> {
                val googleApiAvailability = GoogleApiAvailability.getInstance()
                val result =
                    googleApiAvailability.isGooglePlayServicesAvailable(activity)

                if (result != ConnectionResult.SUCCESS) {
                    // Only errors the user can resolve get a dialog, while the toast below is
                    // shown in both cases.
                    if (googleApiAvailability.isUserResolvableError(result)) {
                        googleApiAvailability.getErrorDialog(
                            activity,
                            result,
                            2404
                        )!!.show()
                    }
                    Toast.makeText(activity, "Google Play Service Not Available", Toast.LENGTH_LONG)
                        .show()
                } else {
                    CameraUtils.checkPermissions(
                        activity,
                        listOf("camera", "location"),
                        activity.firstResultLauncher,
                        ReportHomeInitializer(activity, 0)
                    )
                }


            }
        }
    }

}
