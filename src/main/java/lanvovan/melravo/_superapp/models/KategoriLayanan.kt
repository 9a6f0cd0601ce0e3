/*
 * Maps a JSON object's id and nama_kategori keys into nullable fields that stay null when absent.
 */
package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class KategoriLayanan(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("nama_kategori") val namaKategori: String? = null
)
