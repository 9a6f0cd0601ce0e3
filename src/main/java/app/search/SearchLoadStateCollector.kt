/*
 * Hands each page stream of news search results to the search activity's paging adapter, and does
 * nothing while that adapter is null.
 */
package app.search

import androidx.paging.PagingData
import lanvovan.melravo._superapp.activities.search.SearchActivity
import lanvovan.melravo._superapp.models.DataItemNews

class SearchLoadStateCollector(private val activity: SearchActivity) {
    suspend fun onLoadState(pagingData: PagingData<DataItemNews>) {
        // The adapter takes PagingData of Any, so the news items pass through unchanged under an
        // unchecked cast.
        @Suppress("UNCHECKED_CAST")
        activity.pagingAdapter?.submitData(pagingData as PagingData<Any>)
    }
}
