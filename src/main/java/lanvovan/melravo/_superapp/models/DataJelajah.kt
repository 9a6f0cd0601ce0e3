package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName as JsonName
import androidx.annotation.Keep

@Keep
data class DataJelajah(

	@field:JsonName("detail_kategori")
	val detailKategori: List<DetailKategoriItem?>? = null
)
