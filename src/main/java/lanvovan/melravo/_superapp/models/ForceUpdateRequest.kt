/*
 * Carries a required Int serialized under the JSON key userVersion.
 */
package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ForceUpdateRequest(
    @SerializedName("userVersion")
    val userVersion: Int
)
