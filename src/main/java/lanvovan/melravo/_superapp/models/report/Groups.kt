/*
 * Holds three nullable integer counts that Gson fills from the matching JSON keys; missing keys
 * stay null.
 */
package lanvovan.melravo._superapp.models.report

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Groups(

    @SerializedName("diproses")
    val diproses: Int? = null,

    @SerializedName("berjalan")
    val berjalan: Int? = null,

    @SerializedName("selesai")
    val selesai: Int? = null
)
