/*
 * Receives location updates for a MapFragment. Availability changes post one of two runnables on
 * the fragment's main handler after 3 seconds. The first call also sets isMapReady, and later
 * calls drop whichever post is still pending before reposting. Each location result stores the
 * newest fix and animates the marker toward it over one second. It then enables the primary
 * button, sets its icon, calls refreshLocation and, while isFirstLocationUpdate holds,
 * fetchLastLocation(true).
 */
package app.map

import android.animation.ValueAnimator
import android.os.SystemClock
import android.util.Log
import android.view.animation.AccelerateDecelerateInterpolator
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationResult
import lanvovan.melravo.R
import lanvovan.melravo._superapp.ui.fragments.map.MapFragment

// Location callback
class MapLocationCallback(
    private val fragment: MapFragment
) : com.google.android.gms.location.LocationCallback() {

    /**
     * Both runnables are kept as fields so removeCallbacks can find the exact instances posted
     * earlier.
     */
    private val showRunnable = LocationButtonRunnable(fragment, 0)
    private val hideRunnable = LocationButtonRunnable(fragment, 1)

    override fun onLocationAvailability(locationAvailability: LocationAvailability) {

        super.onLocationAvailability(locationAvailability)

        try {

            val isMapReady = fragment.isMapReady

            // On the first call nothing is pending yet, so it only posts and sets the flag that
            // routes later calls to the else branch.
            if (!isMapReady) {

                if (locationAvailability.isLocationAvailable) {
                    fragment.mainHandler.postDelayed(showRunnable, 3000)
                } else {
                    fragment.mainHandler.postDelayed(hideRunnable, 3000)
                }

                fragment.isMapReady = true

            } else {
                // a newer availability replaces the one still pending
                fragment.mainHandler.removeCallbacks(showRunnable)
                fragment.mainHandler.removeCallbacks(hideRunnable)
                // If availability turns true and then false within 3 seconds, only the runnable
                // built with kind 1 runs.
                fragment.mainHandler.postDelayed(if (locationAvailability.isLocationAvailable) showRunnable else hideRunnable, 3000)
            }

        } catch (e: Exception) {
            // Errors here are printed and swallowed, so a failure never reaches the location
            // client.
            e.printStackTrace()
        }

    }

    override fun onLocationResult(
        locationResult: LocationResult
    ) {

        // This becomes null when the result has no last location, and then nothing below runs.
        fragment.currentLocation = locationResult.lastLocation

        val lastLocation = locationResult.lastLocation

        if (lastLocation != null) {

            // A null context means the fragment is not attached, so the marker animation is
            // skipped.
            if (fragment.context != null) {

                try {
                    val start = SystemClock.uptimeMillis()
                    val marker = fragment.myLocationMarker
                    if (marker != null) {
                        // The start is wherever the marker is now, so the motion begins from its
                        // current spot.
                        val startPosition = marker.position

                        val currentLocation = fragment.currentLocation

                        if (startPosition != null && currentLocation != null) {
                            // The animator runs from 0 to 1 over 1000 ms. The interpolator eases
                            // both ends, and the update listener maps each fraction onto the path.
                            val duration = 1000
                            val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
                            valueAnimator.duration = duration.toLong()
                            valueAnimator.addUpdateListener(
                                MarkerAnimationListener(
                                    startPosition,
                                    currentLocation,
                                    fragment
                                )
                            )
                            valueAnimator.interpolator = AccelerateDecelerateInterpolator()
                            valueAnimator.addListener(
                                MapAnimatorListener(0)
                            )
                            valueAnimator.start()
                        }
                    }
                } catch (exception: Exception) {
                    // A failed animation is only logged, and the button and refresh steps below
                    // still run.
                    Log.e("AnimateMarker", "Error AnimateMarker", exception)
                }

            }

            fragment.binding!!.fabPrimary.isEnabled = true
            fragment.binding!!.fabPrimary.setImageResource(
                R.drawable.ic_baseline_my_location_24
            )

            fragment.refreshLocation()
            if (fragment.isFirstLocationUpdate) fragment.fetchLastLocation(true)

        }

    }

}
