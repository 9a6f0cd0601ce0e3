/*
 * Gson maps the search response's JSON keys onto these nullable fields, and absent keys stay null;
 * data holds one Data object, not a list.
 */
package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class ResponseSearchNews(

    @SerializedName("msg")
    val msg: String? = null,

    @SerializedName("pathCover")
    val pathCover: String? = null,

    @SerializedName("data")
    val data: Data? = null,

    @SerializedName("pathThumbnail")
    val pathThumbnail: String? = null,

    @SerializedName("status")
    val status: Int? = null,

    @SerializedName("dataCount")
    val dataCount: Int? = null
)
