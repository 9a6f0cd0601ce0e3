package lanvovan.melravo._superapp.models

import json.JsonName
import androidx.annotation.Keep

@Keep
data class DataJelajah(

	@field:JsonName("detail_kategori")
	val detailKategori: List<DetailKategoriItem?>? = null
)
