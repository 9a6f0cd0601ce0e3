/*
 * Carries a user's name, id and email through Gson JSON mapping, with every field allowed to be
 * null.
 */
package lanvovan.melravo._superapp.models.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class User(

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("email")
    val email: String? = null
)
