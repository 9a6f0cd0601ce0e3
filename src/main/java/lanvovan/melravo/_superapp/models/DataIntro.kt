/*
 * Holds one intro entry that Gson maps from JSON: a nullable numeric id and three nullable
 * strings, each matched by its SerializedName key.
 */
package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class DataIntro(
    @field:SerializedName("id") val id: Int? = null,
    @field:SerializedName("image") val image: String? = null,
    @field:SerializedName("title") val title: String? = null,
    @field:SerializedName("desc") val desc: String? = null
)
