package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

@Keep
data class StockItem(

	@b_2("total")
	val total: Int? = null,

	@b_2("golongan_darah")
	val golonganDarah: String? = null,

	@b_2("jenis")
	val jenis: List<JenisItemStock?>? = null
)
