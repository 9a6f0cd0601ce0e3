/*
 * Holds a JSON reply with a success flag, a waktu string, a message and two lists, jenis and stok.
 */
package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class ResponseStockDarah(

    @SerializedName("success")
    val success: Boolean? = null,

    @SerializedName("waktu")
    val waktu: String? = null,

    @SerializedName("jenis")
    val jenis: List<JenisItemStock>? = null,

    @SerializedName("stok")
    val stok: List<StockItem>? = null,

    @SerializedName("message")
    val message: String? = null,
)
