/*
 * Gson maps one summary object into an integer total plus nested Groups and Detail objects, each
 * null when its key is absent.
 */
package lanvovan.melravo._superapp.models.report

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DataItemDashboard(

    @field:SerializedName("total")
    val total: Int? = null,

    @field:SerializedName("groups")
    val groups: Groups? = null,

    @field:SerializedName("detail")
    val detail: Detail? = null
)
