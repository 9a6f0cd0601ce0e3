package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/** All services: the popular ones first, then each category with its services. */
@Keep
data class ResponseAllServices(
    @SerializedName("populer")
    val populer: List<PopulerAllItem>? = null,
    @SerializedName("data")
    val data: List<CategoryItem>? = null,
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("messages")
    val messages: String? = null
)
