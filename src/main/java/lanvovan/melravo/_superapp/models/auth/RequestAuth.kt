package lanvovan.melravo._superapp.models.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequestAuth(
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("password")
    val password: String? = null
)
