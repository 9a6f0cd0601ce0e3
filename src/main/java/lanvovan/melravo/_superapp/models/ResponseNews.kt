package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/** The news portal's front page: the popular carousel and the latest news, pictures under [pathThumbnail]. */
@Keep
data class ResponseNews(
    @SerializedName("populer")
    val populer: List<PopulerItem>? = null,
    @SerializedName("data")
    val data: List<DataNews>? = null,
    @SerializedName("pathCover")
    val pathCover: String? = null,
    @SerializedName("pathThumbnail")
    val pathThumbnail: String? = null
)
