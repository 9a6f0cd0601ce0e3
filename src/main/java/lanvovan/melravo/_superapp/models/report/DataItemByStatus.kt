/*
 * Gson fills one record per JSON object by reflecting on its fields; each nullable property maps
 * one snake_case key and defaults to null, so an absent key or a JSON null leaves that property
 * null instead of failing.
 */
package lanvovan.melravo._superapp.models.report

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DataItemByStatus(
    @field:SerializedName("status_label")
    val statusLabel: String? = null,
    @field:SerializedName("detail_aduan")
    val detailAduan: String? = null,
    @field:SerializedName("foto")
    val foto: List<String>? = null,
    @field:SerializedName("sub_kategori")
    val subKategori: String? = null,
    @field:SerializedName("no_aduan")
    val noAduan: String? = null,
    @field:SerializedName("kecamatan")
    val kecamatan: String? = null,
    @field:SerializedName("created_at")
    val createdAt: String? = null,
    @field:SerializedName("kategori")
    val kategori: String? = null,
    @field:SerializedName("judul")
    val judul: String? = null,
    @field:SerializedName("kelurahan")
    val kelurahan: String? = null,
    @field:SerializedName("status")
    val status: String? = null
)
