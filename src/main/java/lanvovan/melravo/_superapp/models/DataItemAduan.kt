/*
 * Holds one record decoded by Gson from JSON, with each field except isExpanded read from the
 * snake_case key named in its SerializedName annotation. Those fields are all nullable Strings, so
 * values such as lat, lng and rating stay as text, and a key missing from the JSON leaves its
 * field null. isExpanded is the only mutable field and has no annotation, so Gson matches it only
 * by its own name.
 */
package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. Gson
 * can build the object through it, and absent keys keep their defaults, such as false for
 * isExpanded. Keep stops shrinking from stripping the class that this reflection relies on.
 */
@Keep
data class DataItemAduan(
    @field:SerializedName("jumlah_komen") val jumlahKomen: String? = null,
    @field:SerializedName("lng") val lng: String? = null,
    @field:SerializedName("id_laporan") val idLaporan: String? = null,
    @field:SerializedName("nama_lengkap") val namaLengkap: String? = null,
    @field:SerializedName("rating") val rating: String? = null,
    @field:SerializedName("foto_laporan") val fotoLaporan: String? = null,
    @field:SerializedName("foto_selesai") val fotoSelesai: String? = null,
    @field:SerializedName("photo") val photo: String? = null,
    @field:SerializedName("status_laporan") val statusLaporan: String? = null,
    @field:SerializedName("id_user") val idUser: String? = null,
    @field:SerializedName("kantor_dinas") val kantorDinas: String? = null,
    @field:SerializedName("tanggapan_dinas") val tanggapanDinas: String? = null,
    @field:SerializedName("saran_laporan") val saranLaporan: String? = null,
    @field:SerializedName("alamat") val alamat: String? = null,
    @field:SerializedName("tanggal_selesai") val tanggalSelesai: String? = null,
    @field:SerializedName("isi_laporan") val isiLaporan: String? = null,
    @field:SerializedName("judul") val judul: String? = null,
    @field:SerializedName("tanggal_lapor") val tanggalLapor: String? = null,
    @field:SerializedName("masalah") val masalah: String? = null,
    @field:SerializedName("lat") val lat: String? = null,
    @field:SerializedName("jenis_pengiriman") val jenisPengiriman: String? = null,
    @field:SerializedName("time") val time: String? = null,
    var isExpanded: Boolean = false,
)
