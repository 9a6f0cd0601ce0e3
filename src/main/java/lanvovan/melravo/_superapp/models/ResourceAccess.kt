package lanvovan.melravo._superapp.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResourceAccess(
    @SerializedName("account")
    val account: Account? = null
)
