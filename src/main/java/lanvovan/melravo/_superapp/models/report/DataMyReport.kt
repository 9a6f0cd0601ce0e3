package lanvovan.melravo._superapp.models.report

import com.google.gson.annotations.SerializedName as Json
import androidx.annotation.Keep

@Keep
data class DataMyReport(
    @field:Json("current_page_url") val currentPageUrl: String? = null,
    @field:Json("first_page_url") val firstPageUrl: String? = null,
    @field:Json("path") val path: String? = null,
    @field:Json("per_page") val perPage: Int? = null,
    @field:Json("data") val data: List<DataItemMyReport>? = null,
    @field:Json("next_page_url") val nextPageUrl: String? = null,
    @field:Json("from") val from: Int? = null,
    @field:Json("to") val to: Int? = null,
    @field:Json("prev_page_url") val prevPageUrl: Any? = null,
    @field:Json("current_page") val currentPage: Int? = null,
)
