package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class DataItemBanner(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("image")
    val image: String? = null
)
