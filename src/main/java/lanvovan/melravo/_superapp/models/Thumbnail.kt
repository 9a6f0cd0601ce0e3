package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

@Keep
data class Thumbnail(

    @b_2("url")
    val url: String? = null,

    @b_2("width")
    val width: Int? = null,

    @b_2("height")
    val height: Int? = null
)
