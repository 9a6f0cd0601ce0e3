package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/** A place category of the map tab. */
@Keep
data class DataItemCategoryMap(

	@field:b_2("id")
	val id: Int? = null,

	@field:b_2("nama")
	val nama: String? = null
)
