package lanvovan.melravo._superapp.models.report

import com.google.gson.annotations.SerializedName as JsonField
import androidx.annotation.Keep

@Keep
data class DataItemStatus(

	@field:JsonField("estimasi_selesai")
	val estimasiSelesai: String? = null,

	@field:JsonField("pengaduan_id")
	val pengaduanId: Int? = null,

	@field:JsonField("label")
	val label: String? = null,

	@field:JsonField("waktu_status")
	val waktuStatus: String? = null,

	@field:JsonField("waktu_status_at")
	val waktuStatusAt: String? = null,

	@field:JsonField("waktu_status_at_human")
	val waktuStatusAtHuman: String? = null,

	@field:JsonField("catatan")
	val catatan: String? = null,

	@field:JsonField("penanggung_jawab")
	val penanggungJawab: String? = null,

	@field:JsonField("verifikator")
	val verifikator: String? = null,

	@field:JsonField("nama_opd")
	val namaOpd: String? = null,

	@field:JsonField("id")
	val id: Int? = null,

	@field:JsonField("penentu_kewenangan")
	val penentuKewenangan: String? = null,

	@field:JsonField("estimasi_mulai")
	val estimasiMulai: String? = null,

	@field:JsonField("status")
	val status: String? = null,

	@field:JsonField("bukti_penyelesaian")
	val buktiPenyelesaian: String? = null,
)
