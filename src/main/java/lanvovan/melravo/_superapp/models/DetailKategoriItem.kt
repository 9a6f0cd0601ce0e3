/*
 * Gson maps a JSON object with keys sub_category, lokasi, id and nama_kategori onto these fields;
 * any missing key leaves its field null, and entries inside lokasi may also be null.
 */
package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class DetailKategoriItem(
    @SerializedName("sub_category")
    val subCategory: List<SubCategoryItem>? = null,

    @SerializedName("lokasi")
    val lokasi: List<LokasiItem?>? = null,

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("nama_kategori")
    val namaKategori: String? = null
)
