/*
 * Holds one weather reading that Gson fills from JSON, matching each field to the key in its
 * @SerializedName; every field defaults to null, so absent keys stay null.
 */
package lanvovan.melravo._superapp.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Cuaca(
    @SerializedName("temp")
    val temp: String? = null,

    @SerializedName("temp_min")
    val tempMin: String? = null,

    @SerializedName("visibility")
    val visibility: Int? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("humidity")
    val humidity: Int? = null,

    @SerializedName("weather_title")
    val weatherTitle: String? = null,

    @SerializedName("weather_desc")
    val weatherDesc: String? = null,

    @SerializedName("temp_max")
    val tempMax: String? = null,

    @SerializedName("wind")
    val wind: String? = null
)
