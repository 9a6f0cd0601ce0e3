package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName as b_2

import androidx.annotation.Keep

@Keep
data class ResponseComment(

	@field:b_2("result")
	val result: List<CommentItem>? = null,

	@field:b_2("jumlah")
	val jumlah: Int? = null,

	@field:b_2("kode")
	val kode: Int? = null
)
