package lanvovan.melravo._superapp.models

import V6.b_2
import androidx.annotation.Keep

@Keep
data class Exists(
    @b_2("email")
    val email: Boolean? = null
)
