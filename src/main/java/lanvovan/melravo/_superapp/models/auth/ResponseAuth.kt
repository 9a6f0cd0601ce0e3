package lanvovan.melravo._superapp.models.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import lanvovan.melravo._superapp.models.DataUser

@Keep
data class ResponseAuth(
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("access_token")
    val accessToken: String? = null,
    @SerializedName("token_type")
    val tokenType: String? = null,
    @SerializedName("user")
    val user: DataUser? = null
)
