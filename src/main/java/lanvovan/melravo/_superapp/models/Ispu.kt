package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

@Keep
data class Ispu(
    @b_2("cat") val cat: String? = null,
    @b_2("location") val location: String? = null,
    @b_2("value") val value: String? = null
)
