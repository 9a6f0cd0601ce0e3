/*
 * Holds one JSON record of three nullable strings for Gson; @Keep stops shrinking from renaming or
 * removing the class.
 */
package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class Ispu(
    @SerializedName("cat") val cat: String? = null,
    @SerializedName("location") val location: String? = null,
    @SerializedName("value") val value: String? = null
)
