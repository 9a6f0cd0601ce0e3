package app.map

import android.animation.ValueAnimator
import android.location.Location
import com.google.android.gms.maps.model.LatLng
import lanvovan.melravo._superapp.ui.fragments.map.MapFragment

/**
 * Moves the location marker along a straight line in latitude and longitude, from the start
 * position to the fix, using the animator's fraction. For example, start latitude 10, end latitude
 * 12 and fraction 0.25 give 10.5.
 */
class MarkerAnimationListener(private val startPosition: LatLng, private val location: Location, private val fragment: MapFragment) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fraction = animation.animatedFraction
        val endPosition = LatLng(location.latitude, location.longitude)

        val newPosition = LatLng(
            startPosition.latitude
                    + (endPosition.latitude - startPosition.latitude) * fraction, startPosition.longitude
                    + (endPosition.longitude - startPosition.longitude) * fraction
        )
        // If the marker has been cleared, the frame does nothing.
        fragment.myLocationMarker?.position = (newPosition)

    }
}
