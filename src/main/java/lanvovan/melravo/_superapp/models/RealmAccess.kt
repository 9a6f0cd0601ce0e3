/*
 * Gson reads the JSON "roles" array into a nullable list of strings.
 */
package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
public data class RealmAccess(

	@field:SerializedName("roles")
	val roles: List<String>? = null
)
