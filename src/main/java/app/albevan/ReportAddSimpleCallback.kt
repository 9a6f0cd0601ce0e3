/*
 * Dispatches one callback to one of two activity updates, chosen by kind: kind 0 handles a
 * nullable location result, and any other kind removes a photo file.
 */
package app.albevan

import android.location.Location
import lanvovan.melravo._superapp.activities.pengaduan.ReportAddSimpleActivity
import java.io.File

class ReportAddSimpleCallback(
    private val activity: ReportAddSimpleActivity,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {

        when (kind) {
            0 -> {
                val location = arg as Location?
                if (location != null) {
                    activity.currentLocation = location
                    activity.locationMode = LocationMode.GPS
                    activity.showCoordinates(location.latitude, location.longitude)
                } else {
                    // No location was delivered, so location updates are started instead of
                    // showing coordinates.
                    activity.startLocationUpdates()
                }
            }

            else -> {
                val file = arg as File
                activity.photos.remove(file)
                // Refreshing the adapter after removal keeps the grid in step with photos.
                activity. adapterGridAddAdapter.notifyDataSetChanged()
            }
        }
    }
}
