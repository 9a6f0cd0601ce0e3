/*
 * Gson maps a JSON reply onto this model, nesting Cuaca and Ispu objects beside date, code,
 * success and messages; missing keys stay null.
 */
package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ResponseWeather(

	@SerializedName("date")
	val date: String? = null,

	@SerializedName("code")
	val code: Int? = null,

	@SerializedName("cuaca")
	val cuaca: Cuaca? = null,

	@SerializedName("success")
	val success: Boolean? = null,

	@SerializedName("messages")
	val messages: String? = null,

	@SerializedName("ispu")
	val ispu: Ispu? = null
)
