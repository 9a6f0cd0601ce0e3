package app.dispatch

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import lanvovan.melravo._superapp.ui.fragments.feed.FeedFragment
import app.remote.Resource
import app.remote.Status
import lanvovan.melravo._superapp.activities.DetailCategoryActivity
import lanvovan.melravo._superapp.models.ResponseCategoryDetail

/** Result observers; kind 5 runs a click on the view, 6 follows the feed's loading, 13 shows one category: its name and services. */
class CallbackDispatcher(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            5 -> (target as (View) -> Any?)(value as View)
            6 -> (target as FeedFragment).binding?.swipeRefresh?.isRefreshing = (value as CombinedLoadStates).refresh is LoadState.Loading
            else -> {
                val activity = target as DetailCategoryActivity
                val resource = value as Resource<ResponseCategoryDetail>? ?: return
                val binding = activity.binding
                binding.loading.visibility = if (resource.status == Status.LOADING) View.VISIBLE else View.GONE
                if (resource.status != Status.LOADING) binding.swipeRefresh.isRefreshing = false
                binding.layoutError.visibility = if (resource.status == Status.ERROR) View.VISIBLE else View.GONE
                if (resource.status == Status.ERROR) binding.textError.text = resource.message
                if (resource.status == Status.SUCCESS) {
                    binding.textTitle.text = resource.data?.data?.namaKategori
                    activity.adapter.submitList(resource.data?.data?.layanan.orEmpty())
                }
            }
        }
    }
}
