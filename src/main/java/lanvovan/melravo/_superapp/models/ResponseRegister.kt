/*
 * Holds a JSON reply that Gson maps through the @SerializedName keys, with a result status, a
 * message, user and exists data, and two button flags.
 */
package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * Every field is nullable, so any key missing from the JSON stays null.
 */
@Keep
data class ResponseRegister(
    @SerializedName("code")
    val code: Int? = null,

    @SerializedName("success")
    val success: Boolean? = null,

    @SerializedName("exists")
    val exists: Exists? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("user")
    val user: UserRegister? = null,

    @SerializedName("btnVerifyAgain")
    val btnVerifyAgain: Boolean? = null,

    @SerializedName("btnCheckVerify")
    val btnCheckVerify: Boolean? = null
)
