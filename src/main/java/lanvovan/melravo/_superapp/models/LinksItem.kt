package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName as b_2

import androidx.annotation.Keep

@Keep
data class LinksItem(
    @b_2("active") val active: Boolean? = null,
    @b_2("label") val label: String? = null,
    @b_2("url") val url: Any? = null
)
