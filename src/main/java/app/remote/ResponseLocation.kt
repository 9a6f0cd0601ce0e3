package app.remote

import lanvovan.melravo._superapp.models.DataJelajah

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/** The places of a category near a position, grouped by sub-category, with their distances. */
@Keep
data class ResponseLocation(

	@field:b_2("data")
	val data: DataJelajah? = null,

	@field:b_2("success")
	val success: Boolean? = null,

	@field:b_2("messages")
	val messages: String? = null
)
