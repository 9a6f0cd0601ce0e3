/*
 * Holds one report's detail as Gson reads it from JSON, with each key bound to a property by its
 * SerializedName. Every property is nullable and defaults to null, so a key that is absent leaves
 * that value null. Latitude and longitude arrive as strings, and foto may be null or hold null
 * entries.
 */
package lanvovan.melravo._superapp.models.report

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing these fields, which Gson fills by reflection.
 */
@Keep
data class DataReportDetail(

    @SerializedName("detail_aduan")
    val detailAduan: String? = null,

    @SerializedName("sub_kategori")
    val subKategori: String? = null,

    @SerializedName("latitude")
    val latitude: String? = null,

    @SerializedName("created_at")
    val createdAt: String? = null,

    @SerializedName("kategori")
    val kategori: String? = null,

    @SerializedName("nama_opd")
    val namaOpd: String? = null,

    @SerializedName("kelurahan")
    val kelurahan: String? = null,

    @SerializedName("status_label")
    val statusLabel: String? = null,

    @SerializedName("foto")
    val foto: List<String?>? = null,

    @SerializedName("no_aduan")
    val noAduan: String? = null,

    @SerializedName("kecamatan")
    val kecamatan: String? = null,

    @SerializedName("detail_lokasi_tambahan")
    val detailLokasiTambahan: String? = null,

    @SerializedName("judul")
    val judul: String? = null,

    @SerializedName("created_at_human")
    val createdAtHuman: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("longitude")
    val longitude: String? = null
)
