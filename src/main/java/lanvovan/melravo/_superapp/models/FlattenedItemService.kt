/*
 * Lets one list hold either a single category or a popular-items group.
 */
package lanvovan.melravo._superapp.models

import androidx.annotation.Keep

@Keep
sealed class FlattenedItemService {
    data class Category(val category: CategoryItem) : FlattenedItemService()
    data class Popular(val populars: List<CategoryItem?>?) : FlattenedItemService()
}
