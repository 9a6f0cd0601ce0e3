package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName as Json

import androidx.annotation.Keep

@Keep
data class LinksItemAduan(

	@Json("active")
	val active: Boolean? = null,

	@Json("label")
	val label: String? = null,

	@Json("url")
	val url: Any? = null
)
