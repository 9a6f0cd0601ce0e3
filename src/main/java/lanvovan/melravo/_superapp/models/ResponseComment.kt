/*
 * Maps a JSON reply whose keys are result, jumlah and kode, and leaves a property null when its
 * key is missing.
 */
package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class ResponseComment(

	@field:SerializedName("result")
	val result: List<CommentItem>? = null,

	@field:SerializedName("jumlah")
	val jumlah: Int? = null,

	@field:SerializedName("kode")
	val kode: Int? = null
)
