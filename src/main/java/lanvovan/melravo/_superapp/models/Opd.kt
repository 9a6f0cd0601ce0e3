/*
 * Gson model pairing an id with nama_opd; either may be null.
 */
package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class Opd(

	@SerializedName("nama_opd")
	val namaOpd: String? = null,

	@SerializedName("id")
	val id: Int? = null
)
