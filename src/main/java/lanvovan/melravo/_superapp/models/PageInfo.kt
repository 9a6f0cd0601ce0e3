package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName as Json

import androidx.annotation.Keep

@Keep
data class PageInfo(
    @Json("totalResults")
    val totalResults: Int? = null,

    @Json("resultsPerPage")
    val resultsPerPage: Int? = null
)
