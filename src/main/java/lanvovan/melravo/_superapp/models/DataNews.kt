/*
 * Holds one news item that Gson builds from JSON, with each property tied to its JSON key through
 * @SerializedName. Every property is nullable and defaults to null, so a key missing from the
 * payload leaves that property null.
 */
package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class DataNews(

	@field:SerializedName("cover")
	val cover: String? = null,

	@field:SerializedName("coverThumbnail")
	val coverThumbnail: String? = null,

	@field:SerializedName("dilihat")
	val dilihat: Int? = null,

	@field:SerializedName("publishDate")
	val publishDate: String? = null,

	@field:SerializedName("publishDateHuman")
	val publishDateHuman: String? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("type")
	val type: String? = null,

	@field:SerializedName("title")
	val title: String? = null,

	@field:SerializedName("excerpt")
	val excerpt: String? = null,

	@field:SerializedName("slug")
	val slug: String? = null
)
