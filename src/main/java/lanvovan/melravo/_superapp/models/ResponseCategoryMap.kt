package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName as b_2

import androidx.annotation.Keep

@Keep
data class ResponseCategoryMap(

	@field:b_2("code")
	val code: Int? = null,

	@field:b_2("data")
	val data: List<DataItemCategoryMap>? = null,

	@field:b_2("success")
	val success: Boolean? = null,

	@field:b_2("messages")
	val messages: String? = null
)
