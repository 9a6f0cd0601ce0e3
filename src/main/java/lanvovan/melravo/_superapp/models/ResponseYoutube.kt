package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ResponseYoutube(
    @SerializedName("items")
    val items: List<YoutubeActivityItem>? = null,
    @SerializedName("pageInfo")
    val pageInfo: PageInfo? = null
)
