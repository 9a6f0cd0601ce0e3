/*
 * Gson model for one comment object; all fields, including tanggal and idLaporan, stay raw
 * strings.
 */
package lanvovan.melravo._superapp.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null when its JSON key is missing.
 */
@Keep
data class CommentItem(
    @SerializedName("isi_komentar")
    val isiKomentar: String? = null,
    @SerializedName("nama_lengkap")
    val namaLengkap: String? = null,
    @SerializedName("id_laporan")
    val idLaporan: String? = null,
    @SerializedName("photo")
    val photo: String? = null,
    @SerializedName("tanggal")
    val tanggal: String? = null
)
