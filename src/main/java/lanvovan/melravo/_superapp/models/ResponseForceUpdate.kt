/*
 * Maps a JSON reply giving minVersion, forceUpdate, success and message, and leaves each null when
 * its key is absent.
 */
package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class ResponseForceUpdate(

    @field:SerializedName("minVersion")
    val minVersion: Int? = null,

    @field:SerializedName("success")
    val success: Boolean? = null,

    @field:SerializedName("forceUpdate")
    val forceUpdate: Boolean? = null,

    @field:SerializedName("message")
    val message: String? = null
)
