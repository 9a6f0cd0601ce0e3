/*
 * When run, sets the map fragment's primary floating button to match whether location is
 * available. Kind 0 refreshes the location, enables the button and shows the my-location icon. Any
 * other kind hides the location marker, disables the button and shows the location-disabled icon.
 */
package app.map

import lanvovan.melravo.R
import lanvovan.melravo._superapp.ui.fragments.map.MapFragment

class LocationButtonRunnable(

    private val fragment: MapFragment,
    private val kind: Int

) : Runnable {

    override fun run() {

        when (kind) {

            0 -> {
                fragment.refreshLocation()
                fragment.binding!!.let { binding ->
                    binding.fabPrimary.isEnabled = true
                    binding.fabPrimary.setImageResource(
                        R.drawable.ic_baseline_my_location_24
                    )
                }
            }

            else -> {
                // The ?. skips hiding when myLocationMarker is still null.
                fragment.myLocationMarker?.isVisible = false
                fragment.binding!!.let { binding ->
                    binding.fabPrimary.isEnabled = false
                    binding.fabPrimary.setImageResource(
                        R.drawable.ic_baseline_location_disabled_24
                    )
                }
            }

        }

    }

}
