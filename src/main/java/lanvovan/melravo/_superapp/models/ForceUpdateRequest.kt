package lanvovan.melravo._superapp.models

import V6.b_2
import androidx.annotation.Keep

@Keep
data class ForceUpdateRequest(
    @b_2("userVersion")
    val userVersion: Int
)
