package lanvovan.melravo._superapp.models.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoginGoogleRequest(
    @SerializedName("id_token")
    val idToken: String? = null
)
