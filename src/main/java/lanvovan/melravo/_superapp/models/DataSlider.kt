package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName as JsonName
import androidx.annotation.Keep

@Keep
data class DataSlider(

	@field:JsonName("id")
    val id: Int? = null,

	@field:JsonName("image")
    val image: Int? = null
)
