/*
 * Gson reads one stock entry from JSON: a total, golonganDarah and a jenis list of JenisItemStock,
 * whose entries may be null.
 */
package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class StockItem(

	@SerializedName("total")
	val total: Int? = null,

	@SerializedName("golongan_darah")
	val golonganDarah: String? = null,

	@SerializedName("jenis")
	val jenis: List<JenisItemStock?>? = null
)
