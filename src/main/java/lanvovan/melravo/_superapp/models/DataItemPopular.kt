/*
 * Gson fills this record from JSON whose snake_case keys are mapped by the SerializedName
 * annotations; every property is nullable and defaults to null, so keys absent from the payload
 * simply stay null.
 */
package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming the class, whose fields Gson reaches through
 * reflection.
 */
@Keep
data class DataItemPopular(

	@field:SerializedName("layanan")
	val layanan: Layanan? = null,

	@field:SerializedName("updated_at")
	val updatedAt: String? = null,

	@field:SerializedName("updated_by")
	val updatedBy: Int? = null,

	@field:SerializedName("created_at")
	val createdAt: String? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("urutan")
	val urutan: Int? = null,

	@field:SerializedName("created_by")
	val createdBy: Int? = null,

	@field:SerializedName("uuid")
	val uuid: String? = null,

	@field:SerializedName("layanan_id")
	val layananId: Int? = null
)
