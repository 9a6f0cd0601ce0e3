package lanvovan.melravo._superapp.models.report

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseMyReport(
    @SerializedName("message") val message: String? = null,
    @SerializedName("data") val data: DataMyReport? = null,
)
