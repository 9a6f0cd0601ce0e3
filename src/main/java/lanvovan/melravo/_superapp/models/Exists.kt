package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

@Keep
data class Exists(
    @b_2("email")
    val email: Boolean? = null
)
