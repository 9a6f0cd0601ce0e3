/*
 * Describes one status entry that Gson fills from JSON by reflection, mapping each property to the
 * snake_case key in its @field:SerializedName annotation. It links back to a report through
 * pengaduanId. Every property is nullable and defaults to null, so a partial response still
 * parses.
 */
package lanvovan.melravo._superapp.models.report

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class DataItemStatus(

	@field:SerializedName("estimasi_selesai")
	val estimasiSelesai: String? = null,

	@field:SerializedName("pengaduan_id")
	val pengaduanId: Int? = null,

	@field:SerializedName("label")
	val label: String? = null,

	@field:SerializedName("waktu_status")
	val waktuStatus: String? = null,

	@field:SerializedName("waktu_status_at")
	val waktuStatusAt: String? = null,

	@field:SerializedName("waktu_status_at_human")
	val waktuStatusAtHuman: String? = null,

	@field:SerializedName("catatan")
	val catatan: String? = null,

	@field:SerializedName("penanggung_jawab")
	val penanggungJawab: String? = null,

	@field:SerializedName("verifikator")
	val verifikator: String? = null,

	@field:SerializedName("nama_opd")
	val namaOpd: String? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("penentu_kewenangan")
	val penentuKewenangan: String? = null,

	@field:SerializedName("estimasi_mulai")
	val estimasiMulai: String? = null,

	@field:SerializedName("status")
	val status: String? = null,

	@field:SerializedName("bukti_penyelesaian")
	val buktiPenyelesaian: String? = null,
)
