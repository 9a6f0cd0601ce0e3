/*
 * Maps a record's JSON keys id, urutan, nama_jenis and jumlah to nullable fields, each null when
 * its key is missing.
 */
package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class JenisItemStock(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("urutan") val urutan: Int? = null,
    @SerializedName("nama_jenis") val namaJenis: String? = null,
    @SerializedName("jumlah") val jumlah: Int? = null
)
