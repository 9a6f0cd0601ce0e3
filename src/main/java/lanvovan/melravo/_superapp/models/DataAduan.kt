/*
 * Holds one page of a paginated JSON response that Gson reads, with the items in data, navigation
 * links in links, and page counters.
 */
package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing the members Gson fills by reflection; every field
 * defaults to null, so a missing key stays null.
 */
@Keep
data class DataAduan(

	@SerializedName("per_page")
	val perPage: Int? = null,

	@SerializedName("data")
	val data: List<DataItemAduan>? = null,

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
	val links: List<LinksItemAduan>? = null,

	@SerializedName("to")
	val to: Int? = null,

	@SerializedName("current_page")
	val currentPage: Int? = null
)
