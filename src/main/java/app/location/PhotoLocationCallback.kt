/*
 * One callback whose behaviour is chosen by kind: 0 removes a photo file from photoFiles and
 * refreshes the grid adapter, 1 shows its string as a toast, and every other kind stores the given
 * location and shows it, or starts location updates when the value is null.
 */
package app.location

import android.location.Location
import android.widget.Toast
import java.io.File
import kotlin.jvm.functions.Function1

class PhotoLocationCallback(val fragment: LocationFragment, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val f = fragment
        when (kind) {
            0 -> {
                val file = p1 as File
                f.photoFiles.remove(file)
                f.adapterGridAddAdapter.notifyDataSetChanged()

        }

            1 -> {
                (p1 as String?)?.let {
                    // A null message skips the toast.
                    Toast.makeText(f.requireContext(), it, Toast.LENGTH_SHORT).show()
                }
            }

            else -> {
                if (p1 != null) {
                    fragment.lastLocation = p1 as Location

                    fragment.showLocation(
                        p1.latitude,
                        p1.longitude,
                        false
                    )
                }else{
                    // No location known yet, so fresh updates are requested instead.
                    fragment.startLocationUpdates()
                }
            }
        }
        return Unit
    }
}
