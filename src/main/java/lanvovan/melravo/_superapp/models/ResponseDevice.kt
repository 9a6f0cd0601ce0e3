/*
 * Maps a JSON reply with one DataDevice under data, a success flag and a message string.
 */
package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class ResponseDevice(

	@field:SerializedName("data")
	val data: DataDevice? = null,

	@field:SerializedName("success")
	val success: Boolean? = null,

	@field:SerializedName("message")
	val message: String? = null
)
