package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

@Keep
public data class PopulerAllItem(

	@field:b_2("layanan")
	val layanan: LayananItem? = null,

	@field:b_2("updated_at")
	val updatedAt: String? = null,

	@field:b_2("updated_by")
	val updatedBy: String? = null,

	@field:b_2("created_at")
	val createdAt: String? = null,

	@field:b_2("id")
	val id: Int? = null,

	@field:b_2("urutan")
	val urutan: Int? = null,

	@field:b_2("created_by")
	val createdBy: Int? = null,

	@field:b_2("uuid")
	val uuid: String? = null,

	@field:b_2("layanan_id")
	val layananId: Int? = null
)
