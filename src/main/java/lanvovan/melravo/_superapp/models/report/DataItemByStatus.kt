package lanvovan.melravo._superapp.models.report

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as Json

@Keep
data class DataItemByStatus(
    @field:Json("status_label")
    val statusLabel: String? = null,
    @field:Json("detail_aduan")
    val detailAduan: String? = null,
    @field:Json("foto")
    val foto: List<String>? = null,
    @field:Json("sub_kategori")
    val subKategori: String? = null,
    @field:Json("no_aduan")
    val noAduan: String? = null,
    @field:Json("kecamatan")
    val kecamatan: String? = null,
    @field:Json("created_at")
    val createdAt: String? = null,
    @field:Json("kategori")
    val kategori: String? = null,
    @field:Json("judul")
    val judul: String? = null,
    @field:Json("kelurahan")
    val kelurahan: String? = null,
    @field:Json("status")
    val status: String? = null
)
