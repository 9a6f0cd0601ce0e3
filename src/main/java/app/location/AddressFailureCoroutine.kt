/*
 * Writes a fixed failure text into the fragment's inputPhone field; binding must be non-null here.
 */
package app.location

import kotlinx.coroutines.CoroutineScope

class AddressFailureCoroutine(val fragment: LocationFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val f = fragment
        f.binding!!.inputPhone.setText("Alamat: gagal mengambil")
    }
}
