package lanvovan.melravo._superapp.models.report

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseDashboard(
    @SerializedName("message") val message: String? = null,
    @SerializedName("data") val data: DataItemDashboard? = null,
)
