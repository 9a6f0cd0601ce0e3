/*
 * Maps a JSON reply that holds one DataUser under data, plus code, success and messages, each null
 * when absent.
 */
package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class ResponseDetailUser(

	@field:SerializedName("code")
	val code: Int? = null,

	@field:SerializedName("data")
	val data: DataUser? = null,

	@field:SerializedName("success")
	val success: Boolean? = null,

	@field:SerializedName("messages")
	val messages: String? = null
)
