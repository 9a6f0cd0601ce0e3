package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

@Keep
public data class PopulerItem(

	@field:b_2("cover")
	val cover: String? = null,

	@field:b_2("coverThumbnail")
	val coverThumbnail: String? = null,

	@field:b_2("dilihat")
	val dilihat: Int? = null,

	@field:b_2("publishDate")
	val publishDate: String? = null,

	@field:b_2("publishDateHuman")
	val publishDateHuman: String? = null,

	@field:b_2("id")
	val id: Int? = null,

	@field:b_2("type")
	val type: String? = null,

	@field:b_2("title")
	val title: String? = null,

	@field:b_2("excerpt")
	val excerpt: String? = null,

	@field:b_2("slug")
	val slug: String? = null
)
