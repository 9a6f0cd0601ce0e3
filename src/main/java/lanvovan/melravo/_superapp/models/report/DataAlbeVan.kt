/*
 * Maps one page of a paginated report response, which Gson fills using the SerializedName keys:
 * data holds the page's items, and the other fields place the page within the full result.
 */
package lanvovan.melravo._superapp.models.report

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Keep stops shrinking from renaming fields that Gson finds by reflection; every field defaults to
 * null, so a key missing from the JSON leaves its field null.
 */
@Keep
data class DataAlbeVan(
    @field:SerializedName("current_page_url") val currentPageUrl: String? = null,
    @field:SerializedName("first_page_url") val firstPageUrl: String? = null,
    @field:SerializedName("path") val path: String? = null,
    @field:SerializedName("per_page") val perPage: Int? = null,
    @field:SerializedName("data") val data: List<DataItemAlbeVan>? = null,
    @field:SerializedName("next_page_url") val nextPageUrl: String? = null,
    @field:SerializedName("from") val from: Int? = null,
    @field:SerializedName("to") val to: Int? = null,
    @field:SerializedName("prev_page_url") val prevPageUrl: Any? = null,
    @field:SerializedName("current_page") val currentPage: Int? = null
)
