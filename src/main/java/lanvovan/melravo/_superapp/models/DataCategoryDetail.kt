package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName as b_2

import androidx.annotation.Keep

@Keep
data class DataCategoryDetail(

	@b_2("is_active")
	val isActive: String? = null,

	@b_2("layanan")
	val layanan: List<LayananItemDetail>? = null,

	@b_2("updated_at")
	val updatedAt: String? = null,

	@b_2("svg")
	val svg: String? = null,

	@b_2("jenis")
	val jenis: String? = null,

	@b_2("created_at")
	val createdAt: String? = null,

	@b_2("id")
	val id: Int? = null,

	@b_2("urutan")
	val urutan: Int? = null,

	@b_2("uuid")
	val uuid: String? = null,

	@b_2("slug")
	val slug: String? = null,

	@b_2("nama_kategori")
	val namaKategori: String? = null
)
