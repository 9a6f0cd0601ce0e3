/*
 * Builds a paged flow of reports and hands each emitted PagingData to an AlbeVanLoader for the
 * activity. load suspends for as long as the flow keeps emitting, and collectLatest cancels
 * handling of the previous PagingData when a newer one arrives.
 */
package app.albevan

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.dispatch.ReportSourceFactory
import lanvovan.melravo._superapp.activities.pengaduan.AlbeVanActivity
import kotlinx.coroutines.flow.collectLatest

class AlbeVanQueryLoader(
    private val activity: AlbeVanActivity,
    private val packagePath: String
) {
    suspend fun load() {
        val lazyBinding = activity.lazyViewModel.value
        val config = PagingConfig(
            pageSize = 10,
            prefetchDistance = 10
        )

        val pagingData = ReportSourceFactory(1, lazyBinding, packagePath)
        // cachedIn ties the paging cache to the view model's scope, so the cached data outlives
        // this collector.
        val flow = Pager(config, pagingSourceFactory = pagingData).flow.cachedIn(lazyBinding.viewModelScope)

        val action = AlbeVanLoader(activity, packagePath)
        flow.collectLatest { action(it) }
    }
}
