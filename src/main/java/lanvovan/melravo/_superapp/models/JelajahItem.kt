/*
 * Each entry is either a section heading or a wrapped LokasiItem location.
 */
package lanvovan.melravo._superapp.models

import androidx.annotation.Keep

@Keep
sealed class JelajahItem {
    data class SubHeader(val title: String) : JelajahItem()
    data class Location(val data: LokasiItem) : JelajahItem()
}
