package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName as JsonName
import androidx.annotation.Keep

@Keep
data class DataNews(

	@field:JsonName("cover")
	val cover: String? = null,

	@field:JsonName("coverThumbnail")
	val coverThumbnail: String? = null,

	@field:JsonName("dilihat")
	val dilihat: Int? = null,

	@field:JsonName("publishDate")
	val publishDate: String? = null,

	@field:JsonName("publishDateHuman")
	val publishDateHuman: String? = null,

	@field:JsonName("id")
	val id: Int? = null,

	@field:JsonName("type")
	val type: String? = null,

	@field:JsonName("title")
	val title: String? = null,

	@field:JsonName("excerpt")
	val excerpt: String? = null,

	@field:JsonName("slug")
	val slug: String? = null
)
