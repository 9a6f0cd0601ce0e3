package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName as b_2

import androidx.annotation.Keep

@Keep
data class ResponseEmailVerify(

	@field:b_2("code")
	val code: Int? = null,

	@field:b_2("success")
	val success: Boolean? = null,

	@field:b_2("message")
	val message: String? = null
)
