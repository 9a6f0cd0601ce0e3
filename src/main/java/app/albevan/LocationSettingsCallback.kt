/*
 * Routes the results of the location-settings check and of activity launches back into
 * ReportHomeActivity. The mode number chosen at construction decides how onActivityResult reads
 * its argument. onComplete ignores mode. It either opens the add-report screen, shows the location
 * dialog again, or launches the system resolution through thirdResultLauncher.
 */
package app.albevan

import android.app.Activity
import android.content.IntentSender
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.IntentSenderRequest
import app.permissions.CameraUtils
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import lanvovan.melravo._superapp.activities.pengaduan.ReportHomeActivity

/**
 * mode 1 expects a permission map. Mode 2 and every other value expect an ActivityResult.
 */
class LocationSettingsCallback(private val activity: ReportHomeActivity,private val mode:Int):OnCompleteListener<LocationSettingsResponse>,
	ActivityResultCallback<Any?>{
	override fun onActivityResult(result: Any?) {
		when(mode){
			1->{
				// The cast throws if this instance serves a launcher whose result is not a map, so
				// mode must match the contract it is registered with.
				val permission = result as Map<*, *>
				CameraUtils.handlePermissionResult(activity,permission,activity.secondResultLauncher)
			}
			2->{
				val result = result as ActivityResult
				// The cast still requires an ActivityResult, though only the activity is passed
				// on.
				CameraUtils.handleActivityResult(activity)
			}
			else->{
				val result = result as ActivityResult
				// Any code other than RESULT_OK, such as a cancel, re-shows the location dialog so
				// the user is asked again.
				if (result.resultCode == Activity.RESULT_OK) {
					Toast.makeText(activity, "GPS ON", Toast.LENGTH_SHORT
					).show()
					activity.openAddReport()

				} else {
					Toast.makeText(
						activity, "GPS OFF", Toast.LENGTH_SHORT
					).show()
					activity.showLocationDialog()
				}
			}
		}

	}





	override fun onComplete(task: Task<LocationSettingsResponse>) {
		// All location settings are satisfied.
		if(task.isSuccessful){
			activity.openAddReport()
			return
		}
		// No dialog can turn location on (e.g. settings change unavailable): asked again, as when the user declines.
		if (task.exception !is ResolvableApiException) {
			activity.showLocationDialog()
			return
		}
		// Cast to a resolvable exception.
		val resolvable = task.exception as ResolvableApiException
		try {
			val intent = IntentSenderRequest.Builder(
				resolvable.resolution.intentSender
			).build()
			// Shows the system prompt that can switch location on. Its outcome arrives through
			// thirdResultLauncher's callback.
			activity.thirdResultLauncher.launch(intent)
		} catch (e: IntentSender.SendIntentException) {
			// A failed launch is only logged, so neither the dialog nor the report screen follows.
			Log.d(
				"GPS",
				"Error getting location settings resolution: " + e.message
			)
		}

	}

}
