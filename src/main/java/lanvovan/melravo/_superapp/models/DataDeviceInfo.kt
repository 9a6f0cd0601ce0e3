/*
 * Holds nine optional strings that Gson fills from JSON, or writes to it, under the keys named in
 * each SerializedName annotation on the backing field.
 */
package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming the class, which Gson's reflection relies
 * on; any key absent from the JSON leaves its field null.
 */
@Keep
data class DataDeviceInfo(
    @field:SerializedName("product") val product: String? = null,
    @field:SerializedName("manufacturer") val manufacturer: String? = null,
    @field:SerializedName("brand") val brand: String? = null,
    @field:SerializedName("device") val device: String? = null,
    @field:SerializedName("model") val model: String? = null,
    @field:SerializedName("hardware") val hardware: String? = null,
    @field:SerializedName("fingerprint") val fingerprint: String? = null,
    @field:SerializedName("board") val board: String? = null,
    @field:SerializedName("bootloader") val bootloader: String? = null
)
