package app.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** One article of the news portal. */
@Keep
data class NewsDetail(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("content") val content: String? = null,
    @SerializedName("cover") val cover: String? = null,
    @SerializedName("publishDateHuman") val publishDateHuman: String? = null,
    @SerializedName("slug") val slug: String? = null
)
