/*
 * Looks up at most one address for the coordinates, then switches to Dispatchers.Main so the
 * fragment's views are updated by AddressUpdateCoroutine or, on failure, AddressFailureCoroutine.
 */
package app.location

import android.location.Geocoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReverseGeocodeCoroutine(
    val geocoder: Geocoder,
    val latitude: Double,
    val longitude: Double,
    val fragment: LocationFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val addresses = geocoder.getFromLocation(latitude, longitude, 1)
            // update the address field on the main thread
            withContext(Dispatchers.Main, AddressUpdateCoroutine(addresses, fragment))
        } catch (e: Exception) {
            // Any exception from the lookup, such as the geocoder's IOException, ends in the
            // failure text instead of propagating.
            withContext(Dispatchers.Main, AddressFailureCoroutine(fragment))
        }
    }
}
