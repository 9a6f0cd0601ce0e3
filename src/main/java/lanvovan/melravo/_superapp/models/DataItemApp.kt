/*
 * Sealed item type: either a nullable list of nullable DataItemPopular, or a single MoreButton
 * marker.
 */
package lanvovan.melravo._superapp.models

import androidx.annotation.Keep

@Keep
sealed class DataItemApp {
    data class Data(val data: List<DataItemPopular?>?) : DataItemApp()
    data object MoreButton : DataItemApp()
}
