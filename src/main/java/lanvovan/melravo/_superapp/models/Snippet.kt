/*
 * Gson reads this snippet from JSON, nesting a Thumbnails object under the thumbnails key.
 */
package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * All fields default to null, so omitted keys stay null; publishedAt is kept as unparsed text.
 */
@Keep
data class Snippet(

    @SerializedName("publishedAt")
    val publishedAt: String? = null,

    @SerializedName("channelId")
    val channelId: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("thumbnails")
    val thumbnails: Thumbnails? = null,

    @SerializedName("channelTitle")
    val channelTitle: String? = null,

    @SerializedName("type")
    val type: String? = null
)
