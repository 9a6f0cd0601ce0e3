package app.remote

import lanvovan.melravo._superapp.models.DataJelajah

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/** The places of a category near a position, grouped by sub-category, with their distances. */
@Keep
data class ResponseLocation(

	@field:SerializedName("data")
	val data: DataJelajah? = null,

	@field:SerializedName("success")
	val success: Boolean? = null,

	@field:SerializedName("messages")
	val messages: String? = null
)
