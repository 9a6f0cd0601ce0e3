package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

@Keep
data class ResponseWeather(

	@b_2("date")
	val date: String? = null,

	@b_2("code")
	val code: Int? = null,

	@b_2("cuaca")
	val cuaca: Cuaca? = null,

	@b_2("success")
	val success: Boolean? = null,

	@b_2("messages")
	val messages: String? = null,

	@b_2("ispu")
	val ispu: Ispu? = null
)
