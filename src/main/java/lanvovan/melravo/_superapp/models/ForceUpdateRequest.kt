package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

@Keep
data class ForceUpdateRequest(
    @b_2("userVersion")
    val userVersion: Int
)
