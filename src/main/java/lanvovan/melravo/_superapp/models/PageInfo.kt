/*
 * Gson model of paging counts; either property stays null when absent.
 */
package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class PageInfo(
    @SerializedName("totalResults")
    val totalResults: Int? = null,

    @SerializedName("resultsPerPage")
    val resultsPerPage: Int? = null
)
