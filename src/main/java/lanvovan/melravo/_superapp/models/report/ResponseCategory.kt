package lanvovan.melravo._superapp.models.report

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseCategory(
    @SerializedName("message") val message: String? = null,
    @SerializedName("data") val data: List<ReportCategoryItem>? = null,
)

@Keep
data class ReportCategoryItem(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("nama") val nama: String? = null,
    @SerializedName("sub_kategori") val subKategori: List<ReportSubCategoryItem>? = null,
)

@Keep
data class ReportSubCategoryItem(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("nama") val nama: String? = null,
)
