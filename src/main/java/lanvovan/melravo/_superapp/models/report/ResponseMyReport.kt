package lanvovan.melravo._superapp.models.report

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseMyReport(
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("data")
    val data: DataMyReport? = null
)
