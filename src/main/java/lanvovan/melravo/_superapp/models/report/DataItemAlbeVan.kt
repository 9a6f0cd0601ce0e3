package lanvovan.melravo._superapp.models.report

import com.google.gson.annotations.SerializedName as JsonField
import androidx.annotation.Keep

@Keep
data class DataItemAlbeVan(

	@field:JsonField("detail_aduan")
	val detailAduan: String? = null,

	@field:JsonField("foto")
	val foto: List<String?>? = null,

	@field:JsonField("sub_kategori")
	val subKategori: String? = null,

	@field:JsonField("no_aduan")
	val noAduan: String? = null,

	@field:JsonField("kecamatan")
	val kecamatan: String? = null,

	@field:JsonField("kategori")
	val kategori: String? = null,

	@field:JsonField("pelapor")
	val pelapor: String? = null,

	@field:JsonField("judul")
	val judul: String? = null,

	@field:JsonField("kelurahan")
	val kelurahan: String? = null,

	@field:JsonField("status")
	val status: String? = null,

	@field:JsonField("status_label")
	val statusLabel: String? = null,

	@field:JsonField("nama_opd")
	val namaOpd: String? = null,

	@field:JsonField("created_at_human")
	val createdAtHuman: String? = null,

	var isExpanded: Boolean = false
)
