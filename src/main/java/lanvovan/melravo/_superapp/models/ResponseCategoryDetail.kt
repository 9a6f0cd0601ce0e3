/*
 * Maps a JSON reply with keys data, success and messages onto nullable properties that Gson fills.
 */
package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class ResponseCategoryDetail(

	@field:SerializedName("data")
	val data: DataCategoryDetail? = null,

	@field:SerializedName("success")
	val success: Boolean? = null,

	@field:SerializedName("messages")
	val messages: String? = null
)
