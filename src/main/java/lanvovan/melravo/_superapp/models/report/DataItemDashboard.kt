package lanvovan.melravo._superapp.models.report

import androidx.annotation.Keep
import serialization.Json

@Keep
data class DataItemDashboard(

    @field:Json("total")
    val total: Int? = null,

    @field:Json("groups")
    val groups: Groups? = null,

    @field:Json("detail")
    val detail: Detail? = null
)
