/*
 * Gson model holding the JSON "roles" strings; null when the key is absent.
 */
package lanvovan.melravo._superapp.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Account(
    @SerializedName("roles")
    val roles: List<String>? = null
)
