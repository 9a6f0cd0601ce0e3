package lanvovan.melravo._superapp.models.auth

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

@Keep
data class ResponseAuthGoogle(
    @b_2("access_token")
    val accessToken: String? = null,
    @b_2("refresh_token")
    val refreshToken: String? = null,
    @b_2("issued_token_type")
    val issuedTokenType: String? = null,
    @b_2("refresh_expires_in")
    val refreshExpiresIn: Int? = null,
    @b_2("not-before-policy")
    val notBeforePolicy: Int? = null,
    @b_2("scope")
    val scope: String? = null,
    @b_2("id_token")
    val idToken: String? = null,
    @b_2("token_type")
    val tokenType: String? = null,
    @b_2("session_state")
    val sessionState: String? = null,
    @b_2("expires_in")
    val expiresIn: Int? = null
)
