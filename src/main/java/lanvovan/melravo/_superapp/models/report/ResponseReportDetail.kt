package lanvovan.melravo._superapp.models.report

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class ResponseReportDetail(

    @field:JsonKey("code")
    val code: Int? = null,

    @field:JsonKey("data")
    val data: DataReportDetail? = null,

    @field:JsonKey("message")
    val message: String? = null,

    @field:JsonKey("status")
    val status: String? = null
)
