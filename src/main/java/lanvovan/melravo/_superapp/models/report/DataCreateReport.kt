/*
 * Maps the JSON of a report onto Kotlin properties for Gson, with each SerializedName key giving
 * the snake_case JSON name for its camelCase property. Location comes as latitude and longitude
 * strings, and foto holds a list whose entries may themselves be null.
 */
package lanvovan.melravo._superapp.models.report

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin provides a no-argument constructor that Gson can
 * use, so keys missing from the JSON leave their fields null.
 */
@Keep
data class DataCreateReport(

    @SerializedName("jenis_aduan")
    val jenisAduan: String? = null,

    @SerializedName("detail_aduan")
    val detailAduan: String? = null,

    @SerializedName("latitude")
    val latitude: String? = null,

    @SerializedName("created_at")
    val createdAt: String? = null,

    @SerializedName("kecamatan_id")
    val kecamatanId: String? = null,

    @SerializedName("penduduk_id")
    val pendudukId: Int? = null,

    @SerializedName("kategori_id")
    val kategoriId: String? = null,

    @SerializedName("foto")
    val foto: List<String?>? = null,

    @SerializedName("opd_id")
    val opdId: Int? = null,

    @SerializedName("updated_at")
    val updatedAt: String? = null,

    @SerializedName("no_aduan")
    val noAduan: String? = null,

    @SerializedName("kelurahan_id")
    val kelurahanId: String? = null,

    @SerializedName("detail_lokasi_tambahan")
    val detailLokasiTambahan: String? = null,

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("sub_kategori_id")
    val subKategoriId: String? = null,

    @SerializedName("judul")
    val judul: String? = null,

    @SerializedName("longitude")
    val longitude: String? = null,

    @SerializedName("status")
    val status: String? = null
)
