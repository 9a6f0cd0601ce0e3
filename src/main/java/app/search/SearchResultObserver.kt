/*
 * Applies results to the search screen, with kind choosing the input: kind 0 takes news paging
 * load states, kind 1 a service search response, and any other kind a category response. Each
 * branch updates headers, adapters or flags on the activity. The news branch sets the empty-header
 * flag that is read when the news header is refreshed.
 */
package app.search

import android.view.View
import android.widget.Toast
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import lanvovan.melravo._superapp.activities.search.SearchActivity
import lanvovan.melravo._superapp.models.DataItemSearchService
import lanvovan.melravo._superapp.models.ResponseCategory
import lanvovan.melravo._superapp.models.ResponseSearchService

class SearchResultObserver(
    private val activity: SearchActivity,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(update: Any?) {
        var data: List<DataItemSearchService> = emptyList()

        when (kind) {
            0 -> {
                val loadState = (update as CombinedLoadStates).source.refresh
                val screenBinding = activity.binding
                screenBinding.progressBar.visibility =
                    if (loadState is LoadState.Loading) View.VISIBLE else View.GONE
                // True only when the refresh has finished, no more pages can be appended and the
                // adapter holds zero items; a missing adapter compares null to 0 and yields false.
                activity.showEmptyHeader =
                    loadState is LoadState.NotLoading
                        && update.append.endOfPaginationReached
                        && activity.pagingAdapter?.itemCount == 0

                if (loadState is LoadState.Error) {
                    Toast.makeText(
                        activity,
                        "Gagal memuat berita: ${loadState.error.message}",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            1 -> {
                (update as ResponseSearchService).data?.let { data = it }

                // A response with null data leaves data as the initial empty list, so it counts as
                // zero results.
                activity.isServiceEmpty = data.isEmpty()

                val headerService = activity.headerService
                if (data.isEmpty()) {
                    headerService.showTitle("")
                } else {
                    headerService.showTitle("Layanan")
                }
                activity.serviceAdapter?.submitList(data)
                activity.updateUi()
            }
            else -> {
                val responseCategory = update as ResponseCategory
                val screenBinding = activity.binding
                // A null list is treated as empty, which hides the category header.
                val data = responseCategory.data ?: emptyList()

                screenBinding.tvHeaderKategori.visibility =
                    if (data.isNotEmpty()) View.VISIBLE else View.GONE
                activity.categoryAdapter?.submitList(data)
            }
        }
    }
}
