package app.ui.callbacks

import android.app.Activity
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

/** The camera's one-off location request: keeps the fix it gets. */
class LastLocationCallback(val activity: Activity) : LocationCallback() {
    var lastLocation: android.location.Location? = null

    override fun onLocationResult(result: LocationResult) {
        lastLocation = result.lastLocation
    }
}
