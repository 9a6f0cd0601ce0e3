package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName as b_2

import androidx.annotation.Keep

@Keep
data class DataItemAduan(
    @field:b_2("jumlah_komen") val jumlahKomen: String? = null,
    @field:b_2("lng") val lng: String? = null,
    @field:b_2("id_laporan") val idLaporan: String? = null,
    @field:b_2("nama_lengkap") val namaLengkap: String? = null,
    @field:b_2("rating") val rating: String? = null,
    @field:b_2("foto_laporan") val fotoLaporan: String? = null,
    @field:b_2("foto_selesai") val fotoSelesai: String? = null,
    @field:b_2("photo") val photo: String? = null,
    @field:b_2("status_laporan") val statusLaporan: String? = null,
    @field:b_2("id_user") val idUser: String? = null,
    @field:b_2("kantor_dinas") val kantorDinas: String? = null,
    @field:b_2("tanggapan_dinas") val tanggapanDinas: String? = null,
    @field:b_2("saran_laporan") val saranLaporan: String? = null,
    @field:b_2("alamat") val alamat: String? = null,
    @field:b_2("tanggal_selesai") val tanggalSelesai: String? = null,
    @field:b_2("isi_laporan") val isiLaporan: String? = null,
    @field:b_2("judul") val judul: String? = null,
    @field:b_2("tanggal_lapor") val tanggalLapor: String? = null,
    @field:b_2("masalah") val masalah: String? = null,
    @field:b_2("lat") val lat: String? = null,
    @field:b_2("jenis_pengiriman") val jenisPengiriman: String? = null,
    @field:b_2("time") val time: String? = null,
    var isExpanded: Boolean = false,
)
