package lanvovan.melravo._superapp.models

import serialization.Json

import androidx.annotation.Keep

@Keep
data class PageInfo(
    @Json("totalResults")
    val totalResults: Int? = null,

    @Json("resultsPerPage")
    val resultsPerPage: Int? = null
)
