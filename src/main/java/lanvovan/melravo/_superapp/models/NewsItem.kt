/*
 * A feed entry is either a popular list or a news payload, each with an optional path.
 */
package lanvovan.melravo._superapp.models

import androidx.annotation.Keep

@Keep
sealed class NewsItem {

    /**
     * Elements are untyped, so readers must check or cast each item.
     */
    data class Popular(val items: List<*>?, val path: String?) : NewsItem()
    data class News(val data: DataNews, val path: String?) : NewsItem()
}
