/*
 * Holds one page of a paginated news listing as parsed by Gson, each field bound to its JSON key
 * through SerializedName; every field is nullable with a null default, so keys missing from the
 * response stay null.
 */
package lanvovan.melravo._superapp.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming this class, which Gson fills by reflection.
 */
@Keep
data class Data(
    @SerializedName("per_page")
    val perPage: Int? = null,

    @SerializedName("data")
    val data: List<DataItemNews>? = null,

    @SerializedName("last_page")
    val lastPage: Int? = null,

    @SerializedName("next_page_url")
    val nextPageUrl: String? = null,

    @SerializedName("prev_page_url")
    val prevPageUrl: Any? = null,

    @SerializedName("first_page_url")
    val firstPageUrl: String? = null,

    @SerializedName("path")
    val path: String? = null,

    @SerializedName("total")
    val total: Int? = null,

    @SerializedName("last_page_url")
    val lastPageUrl: String? = null,

    @SerializedName("from")
    val from: Int? = null,

    @SerializedName("links")
    val links: List<LinksItem>? = null,

    @SerializedName("to")
    val to: Int? = null,

    @SerializedName("current_page")
    val currentPage: Int? = null
)
