/*
 * Holds the token response of a refresh call, parsed by Gson with the same keys as the Google
 * token response except issued_token_type.
 */
package lanvovan.melravo._superapp.models.auth

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Keep stops shrinking from stripping or renaming the class that Gson fills by reflection.
 */
@Keep
data class ResponseAuthRefresh(
    @SerializedName("access_token")
    val accessToken: String? = null,
    @SerializedName("refresh_token")
    val refreshToken: String? = null,
    @SerializedName("refresh_expires_in")
    val refreshExpiresIn: Int? = null,
    @SerializedName("not-before-policy")
    val notBeforePolicy: Int? = null,
    @SerializedName("scope")
    val scope: String? = null,
    @SerializedName("id_token")
    val idToken: String? = null,
    @SerializedName("token_type")
    val tokenType: String? = null,
    @SerializedName("session_state")
    val sessionState: String? = null,
    @SerializedName("expires_in")
    val expiresIn: Int? = null
)
