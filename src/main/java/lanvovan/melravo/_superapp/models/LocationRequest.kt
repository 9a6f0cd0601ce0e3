/*
 * Gson request body carrying coordinates, with location_id optional and null by default.
 */
package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class LocationRequest(
    @SerializedName("lat") val lat: Float,
    @SerializedName("lng") val lng: Float,
    @SerializedName("location_id") val locationId: Int? = null
)
