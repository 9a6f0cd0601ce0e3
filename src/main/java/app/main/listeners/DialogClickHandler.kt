package app.main.listeners

import android.content.DialogInterface
import android.content.Intent

import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.tasks.Task

import lanvovan.melravo._superapp.activities.EditProfileActivity
import lanvovan.melravo._superapp.ui.MainAppActivity


/**
 * The branch value picks what any click does, whichever dialog button was pressed, since which is
 * ignored: 0 opens profile editing and every other value checks the device location settings.
 */
class DialogClickHandler(val activity: MainAppActivity, val branch: Int) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (branch) {
            0 -> activity.startActivity(Intent(activity, EditProfileActivity::class.java))
            else -> {
                // The activity's locationRequest must already be set before the click, because the
                // non-null assertion throws otherwise.
                val requests = ArrayList<LocationRequest>().apply { add(activity.locationRequest!!) }
                // The listener accepts a task of any result type
                @Suppress("UNCHECKED_CAST")
                val task = LocationServices.getSettingsClient(activity).checkLocationSettings(LocationSettingsRequest.Builder().addAllLocationRequests(requests).build()) as Task<Any?>
                // The listener runs when the check finishes, whether it succeeded or failed, and
                // handles the result as MainAppCallbacks with code 3.
                task.addOnCompleteListener(MainAppCallbacks(activity, 3))
            }
        }
    }
}
