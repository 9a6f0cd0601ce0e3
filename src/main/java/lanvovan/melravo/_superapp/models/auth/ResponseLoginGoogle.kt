/*
 * Holds a login reply that pairs the tokens with the status fields code, success and message and a
 * nested User object, all parsed by Gson.
 */
package lanvovan.melravo._superapp.models.auth

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Every field, success and user included, is nullable, so callers must null-check each one before
 * use.
 */
@Keep
data class ResponseLoginGoogle(
    @SerializedName("access_token")
    val accessToken: String? = null,
    @SerializedName("refresh_token")
    val refreshToken: String? = null,
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("token_type")
    val tokenType: String? = null,
    @SerializedName("expires_in")
    val expiresIn: Int? = null,
    @SerializedName("user")
    val user: User? = null
)
