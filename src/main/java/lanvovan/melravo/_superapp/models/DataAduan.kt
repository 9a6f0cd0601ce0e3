package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName as b_2

import androidx.annotation.Keep

@Keep
data class DataAduan(

	@b_2("per_page")
	val perPage: Int? = null,

	@b_2("data")
	val data: List<DataItemAduan>? = null,

	@b_2("last_page")
	val lastPage: Int? = null,

	@b_2("next_page_url")
	val nextPageUrl: String? = null,

	@b_2("prev_page_url")
	val prevPageUrl: Any? = null,

	@b_2("first_page_url")
	val firstPageUrl: String? = null,

	@b_2("path")
	val path: String? = null,

	@b_2("total")
	val total: Int? = null,

	@b_2("last_page_url")
	val lastPageUrl: String? = null,

	@b_2("from")
	val from: Int? = null,

	@b_2("links")
	val links: List<LinksItemAduan>? = null,

	@b_2("to")
	val to: Int? = null,

	@b_2("current_page")
	val currentPage: Int? = null
)
