/*
 * Gson model for a slider entry, with a nullable integer id and image.
 */
package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class DataSlider(

	@field:SerializedName("id")
    val id: Int? = null,

	@field:SerializedName("image")
    val image: Int? = null
)
