package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName as Json

import androidx.annotation.Keep

@Keep
data class LocationRequest(
    @Json("lat") val lat: Float,
    @Json("lng") val lng: Float,
    @Json("location_id") val locationId: Int? = null
)
