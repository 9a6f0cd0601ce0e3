/*
 * Shows the first geocoded address line in the fragment's inputPhone field, or a not-found text
 * when the list is null or empty.
 */
package app.location

import android.location.Address
import kotlinx.coroutines.CoroutineScope

class AddressUpdateCoroutine(val addresses: List<Address>?, val fragment: LocationFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val f = fragment
        if (!addresses.isNullOrEmpty()) {
            // Only the first result is read; ReverseGeocodeCoroutine asks for at most one.
            val address = addresses[0]
            val addressText = address.getAddressLine(0) // ambil alamat utuh
            f.binding!!.inputPhone.setText("Alamat: $addressText")
        } else {
            f.binding!!.inputPhone.setText("Alamat tidak ditemukan")
        }
    }
}
