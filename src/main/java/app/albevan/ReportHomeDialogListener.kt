/*
 * Handles a dialog button click on the report home screen, with the action chosen by the mode
 * given at construction. Mode 0 checks device location settings against the activity's location
 * request and passes the result to LocationSettingsCallback. Mode 1 opens profile editing and
 * closes the screen, and any other mode just closes it.
 */
package app.albevan

import android.content.DialogInterface
import android.content.Intent
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import lanvovan.melravo._superapp.activities.EditProfileActivity
import lanvovan.melravo._superapp.activities.pengaduan.ReportHomeActivity

class ReportHomeDialogListener(private val activity: ReportHomeActivity,private val mode:Int):DialogInterface.OnClickListener{
	override fun onClick(p1: DialogInterface?, p2: Int) {
		when(mode){
			0->{
				val locationRequests = ArrayList<LocationRequest>()
				// Throws if the activity has no location request yet, so it must be set before a
				// mode 0 click.
				locationRequests.add(activity.locationRequest!!)

				val builder: LocationSettingsRequest.Builder = LocationSettingsRequest.Builder()
					.addAllLocationRequests(
						locationRequests
					)

				val settingsClient = LocationServices.getSettingsClient(activity)
				val task = settingsClient.checkLocationSettings(builder.build())

				task.addOnCompleteListener(
					LocationSettingsCallback(activity,0)
				)
			}
			1->{
				activity.startActivity(
					Intent(
						activity,
						EditProfileActivity::class.java
					)
				)
				activity.finish()
			}
			else->{
				activity.finish()
			}
		}

	}

}
