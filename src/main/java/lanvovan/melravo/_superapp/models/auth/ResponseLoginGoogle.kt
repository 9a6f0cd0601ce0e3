package lanvovan.melravo._superapp.models.auth

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

@Keep
data class ResponseLoginGoogle(
    @b_2("access_token")
    val accessToken: String? = null,
    @b_2("refresh_token")
    val refreshToken: String? = null,
    @b_2("code")
    val code: Int? = null,
    @b_2("success")
    val success: Boolean? = null,
    @b_2("message")
    val message: String? = null,
    @b_2("token_type")
    val tokenType: String? = null,
    @b_2("expires_in")
    val expiresIn: Int? = null,
    @b_2("user")
    val user: User? = null
)
