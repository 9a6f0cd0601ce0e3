package app.location

import android.location.Location
import app.albevan.LocationMode
import lanvovan.melravo._superapp.activities.pengaduan.ReportAddSimpleActivity

/** Receives the location picked by hand in the location picker sheet. */
class LocationCallback(private val target: Any, private val kind: Int) : (Location, String) -> Unit {
    override fun invoke(location: Location, address: String) {
        when (kind) {
            else -> {
                val activity = target as ReportAddSimpleActivity
                activity.currentLocation = location
                activity.locationMode = LocationMode.MANUAL
                activity.binding.coordinateText.text = "Lat: ${location.latitude}, Lng: ${location.longitude}"
                activity.binding.addressInput.setText(address)
            }
        }
    }
}
