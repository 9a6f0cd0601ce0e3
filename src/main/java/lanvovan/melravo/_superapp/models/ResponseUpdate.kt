/*
 * Carries a JSON reply's code, success flag and message as Gson parses it; absent keys stay null.
 */
package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ResponseUpdate(

    @SerializedName("code")
    val code: Int? = null,

    @SerializedName("success")
    val success: Boolean? = null,

    @SerializedName("message")
    val message: String? = null,



)
