package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

@Keep
public data class RealmAccess(

	@field:b_2("roles")
	val roles: List<String>? = null
)
