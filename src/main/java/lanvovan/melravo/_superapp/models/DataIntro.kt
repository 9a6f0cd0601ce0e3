package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName as JsonField
import androidx.annotation.Keep

@Keep
data class DataIntro(
    @field:JsonField("id") val id: Int? = null,
    @field:JsonField("image") val image: String? = null,
    @field:JsonField("title") val title: String? = null,
    @field:JsonField("desc") val desc: String? = null
)
