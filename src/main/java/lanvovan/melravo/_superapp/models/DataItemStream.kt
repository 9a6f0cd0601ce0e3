package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName as JsonName
import androidx.annotation.Keep

@Keep
data class DataItemStream(

	@field:JsonName("isPTZ")
	val isPTZ: String? = null,

	@field:JsonName("thumbnail")
	val thumbnail: String? = null,

	@field:JsonName("groupName")
	val groupName: String? = null,

	@field:JsonName("lng")
	val lng: String? = null,

	@field:JsonName("groupId")
	val groupId: String? = null,

	@field:JsonName("name")
	val name: String? = null,

	@field:JsonName("id")
	val id: String? = null,

	@field:JsonName("url")
	val url: String? = null,

	@field:JsonName("lat")
	val lat: String? = null,

	@field:JsonName("order")
	val order: String? = null,

	@field:JsonName("status")
	val status: String? = null
)
