/*
 * Supplies one of two actions chosen by kind: kind 0 builds the activity's DefaultViewModel, and
 * any other kind refreshes the news header and scroll position from flags that other handlers set
 * on the activity.
 */
package app.search

import androidx.lifecycle.ViewModelProvider
import api.ApiConfig
import app.remote.DefaultViewModel
import app.remote.SuperAppViewModelFactory
import lanvovan.melravo._superapp.activities.search.SearchActivity

class SearchInitializer(
    private val activity: SearchActivity,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> {
            // Scoped to the activity, so repeated calls return the same view model while the
            // activity lives.
            ViewModelProvider(activity, SuperAppViewModelFactory(ApiConfig(activity))).get(
                DefaultViewModel::class.java
            )
        }
        else -> {
            val activity = this.activity
            if (activity.shouldScrollToTop) {
                activity.binding.recyclerView.scrollToPosition(0)
            }

            val showEmptyHeader = activity.showEmptyHeader
            val headerNews = activity.headerNews
            if (showEmptyHeader) {
                headerNews.title = ""
                headerNews.notifyItemChanged(0)
            } else {
                headerNews.title = "Berita"
                headerNews.notifyItemChanged(0)
            }
            // Cleared so the jump to the first row happens once per query.
            activity.shouldScrollToTop = false
            activity.updateUi()
        }
    }
}
