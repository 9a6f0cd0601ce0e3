package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ResponsePopular(
    @SerializedName("data")
    val data: List<DataItemPopular>? = null,
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("messages")
    val messages: String? = null
)
