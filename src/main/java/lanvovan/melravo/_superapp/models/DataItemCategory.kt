package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class DataItemCategory(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("uuid")
    val uuid: String? = null,
    @SerializedName("nama_kategori")
    val namaKategori: String? = null,
    @SerializedName("svg")
    val svg: String? = null,
    @SerializedName("slug")
    val slug: String? = null
)
