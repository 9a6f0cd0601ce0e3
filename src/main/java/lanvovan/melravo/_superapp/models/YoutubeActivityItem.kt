package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class YoutubeActivityItem(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("snippet")
    val snippet: Snippet? = null,
    @SerializedName("contentDetails")
    val contentDetails: ContentDetails? = null
)
