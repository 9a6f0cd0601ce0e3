package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName as JsonField

import androidx.annotation.Keep

@Keep
data class DataItemPopular(

	@field:JsonField("layanan")
	val layanan: Layanan? = null,

	@field:JsonField("updated_at")
	val updatedAt: String? = null,

	@field:JsonField("updated_by")
	val updatedBy: Int? = null,

	@field:JsonField("created_at")
	val createdAt: String? = null,

	@field:JsonField("id")
	val id: Int? = null,

	@field:JsonField("urutan")
	val urutan: Int? = null,

	@field:JsonField("created_by")
	val createdBy: Int? = null,

	@field:JsonField("uuid")
	val uuid: String? = null,

	@field:JsonField("layanan_id")
	val layananId: Int? = null
)
