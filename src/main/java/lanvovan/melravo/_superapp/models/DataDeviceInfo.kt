package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName as JsonField
import androidx.annotation.Keep

@Keep
data class DataDeviceInfo(
    @field:JsonField("product") val product: String? = null,
    @field:JsonField("manufacturer") val manufacturer: String? = null,
    @field:JsonField("brand") val brand: String? = null,
    @field:JsonField("device") val device: String? = null,
    @field:JsonField("model") val model: String? = null,
    @field:JsonField("hardware") val hardware: String? = null,
    @field:JsonField("fingerprint") val fingerprint: String? = null,
    @field:JsonField("board") val board: String? = null,
    @field:JsonField("bootloader") val bootloader: String? = null
)
