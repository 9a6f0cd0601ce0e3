package lanvovan.melravo._superapp.models.report

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseDashboard(
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("data")
    val data: DataItemDashboard? = null
)
