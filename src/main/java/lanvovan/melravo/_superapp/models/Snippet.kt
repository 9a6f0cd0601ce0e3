package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

@Keep
data class Snippet(

    @b_2("publishedAt")
    val publishedAt: String? = null,

    @b_2("channelId")
    val channelId: String? = null,

    @b_2("title")
    val title: String? = null,

    @b_2("description")
    val description: String? = null,

    @b_2("thumbnails")
    val thumbnails: Thumbnails? = null,

    @b_2("channelTitle")
    val channelTitle: String? = null,

    @b_2("type")
    val type: String? = null
)
