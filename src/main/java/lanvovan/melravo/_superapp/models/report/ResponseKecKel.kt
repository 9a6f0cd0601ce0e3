package lanvovan.melravo._superapp.models.report

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseKecKel(
    @SerializedName("message") val message: String? = null,
    @SerializedName("data") val data: List<KecKelItem>? = null,
)

@Keep
data class KecKelItem(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("nama_kecamatan") val namaKecamatan: String? = null,
    @SerializedName("kelurahan") val kelurahan: List<KelItem>? = null,
)

@Keep
data class KelItem(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("nama_kelurahan") val namaKelurahan: String? = null,
)
