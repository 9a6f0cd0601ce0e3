package lanvovan.melravo._superapp.models.report

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseAlbeVan(
    @SerializedName("message") val message: String? = null,
    @SerializedName("data") val data: DataAlbeVan? = null,
)
