/*
 * Gson model for one stream entry, mapping each JSON key named in @SerializedName onto a nullable
 * String field, so any key missing from the response stays null. Coordinates and order also arrive
 * as strings and must be parsed by callers.
 */
package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class DataItemStream(

	@field:SerializedName("isPTZ")
	val isPTZ: String? = null,

	@field:SerializedName("thumbnail")
	val thumbnail: String? = null,

	@field:SerializedName("groupName")
	val groupName: String? = null,

	@field:SerializedName("lng")
	val lng: String? = null,

	@field:SerializedName("groupId")
	val groupId: String? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("url")
	val url: String? = null,

	@field:SerializedName("lat")
	val lat: String? = null,

	@field:SerializedName("order")
	val order: String? = null,

	@field:SerializedName("status")
	val status: String? = null
)
