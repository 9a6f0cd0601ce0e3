package app.albevan

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import app.location.LocationFragment

/** The location updates of the two-step form: each fix is kept and shown with its address. */
class PublicLocationCallback(private val target: Any, private val kind: Int) : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        when (kind) {
            else -> {
                val fragment = target as LocationFragment
                val location = result.lastLocation ?: return
                fragment.lastLocation = location
                fragment.updateLocationUI()
            }
        }
    }
}
