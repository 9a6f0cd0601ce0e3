package form

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** Text fields of the report multipart. */
object FormFields {
    fun text(value: String): RequestBody = value.toRequestBody("text/plain".toMediaTypeOrNull())

    fun number(value: Int?): RequestBody = text(value?.toString() ?: "")
}
