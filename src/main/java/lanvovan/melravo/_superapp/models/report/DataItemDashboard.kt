package lanvovan.melravo._superapp.models.report

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as Json

@Keep
data class DataItemDashboard(

    @field:Json("total")
    val total: Int? = null,

    @field:Json("groups")
    val groups: Groups? = null,

    @field:Json("detail")
    val detail: Detail? = null
)
