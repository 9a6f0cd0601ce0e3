package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName as Json

import androidx.annotation.Keep

@Keep
data class Opd(

	@Json("nama_opd")
	val namaOpd: String? = null,

	@Json("id")
	val id: Int? = null
)
