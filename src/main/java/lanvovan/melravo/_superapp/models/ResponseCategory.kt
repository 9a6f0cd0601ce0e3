package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ResponseCategory(
    @SerializedName("data")
    val data: List<DataItemCategory>? = null,
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("messages")
    val messages: String? = null
)
