/*
 * Gson maps a JSON response here: nullable stream items, a success flag and a message, each
 * defaulting to null when absent.
 */
package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ResponseStreams(

    @SerializedName("data")
    val data: List<DataItemStream?>? = null,

    @SerializedName("success")
    val success: Boolean? = null,

    @SerializedName("message")
    val message: String? = null
)
