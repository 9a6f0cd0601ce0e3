/*
 * Gson model whose only field holds a list of DetailKategoriItem; the list and its entries may be
 * null.
 */
package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class DataJelajah(

	@field:SerializedName("detail_kategori")
	val detailKategori: List<DetailKategoriItem?>? = null
)
