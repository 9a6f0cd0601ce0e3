/*
 * Holds a nullable Boolean read from the JSON key email.
 */
package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class Exists(
    @SerializedName("email")
    val email: Boolean? = null
)
