package app.auth

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

/** Hands the first fix to [callback], then stops the updates. */
class LocationOnceCallback(private val client: FusedLocationProviderClient, private val callback: LocationCallback) : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        client.removeLocationUpdates(this)
        callback.onLocationResult(result)
    }
}
