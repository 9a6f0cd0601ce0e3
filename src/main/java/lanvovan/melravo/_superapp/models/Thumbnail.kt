/*
 * Gson reads one thumbnail's url, width and height from JSON; any absent key stays null.
 */
package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class Thumbnail(

    @SerializedName("url")
    val url: String? = null,

    @SerializedName("width")
    val width: Int? = null,

    @SerializedName("height")
    val height: Int? = null
)
