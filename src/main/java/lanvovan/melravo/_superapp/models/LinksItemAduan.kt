/*
 * Holds one link entry parsed by Gson; url is typed Any so any JSON value fits.
 */
package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class LinksItemAduan(

	@SerializedName("active")
	val active: Boolean? = null,

	@SerializedName("label")
	val label: String? = null,

	@SerializedName("url")
	val url: Any? = null
)
