/*
 * Holds one category record parsed by Gson, with each JSON key mapped to a property through its
 * serialized name and nested service items in the list; every property is nullable and defaults to
 * null.
 */
package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * Keeps the class and its members from being stripped or renamed during code shrinking, which
 * Gson's reflection needs.
 */
@Keep
data class DataCategoryDetail(

	@SerializedName("is_active")
	val isActive: String? = null,

	@SerializedName("layanan")
	val layanan: List<LayananItemDetail>? = null,

	@SerializedName("updated_at")
	val updatedAt: String? = null,

	@SerializedName("svg")
	val svg: String? = null,

	@SerializedName("jenis")
	val jenis: String? = null,

	@SerializedName("created_at")
	val createdAt: String? = null,

	@SerializedName("id")
	val id: Int? = null,

	@SerializedName("urutan")
	val urutan: Int? = null,

	@SerializedName("uuid")
	val uuid: String? = null,

	@SerializedName("slug")
	val slug: String? = null,

	@SerializedName("nama_kategori")
	val namaKategori: String? = null
)
