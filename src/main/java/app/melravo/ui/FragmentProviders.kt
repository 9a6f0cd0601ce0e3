/*
 * A no-argument function whose kind picks what to produce for a ReportFragment: an ApiConfig, a
 * view-model factory built from its apiConfig, an activity-scoped SearchViewModel, or an adapter
 * refresh.
 */
package app.melravo.ui

import androidx.lifecycle.ViewModelProvider
import api.ApiConfig
import app.remote.SearchViewModel
import app.remote.SuperAppViewModelFactory

class FragmentProviders(private val fragment: ReportFragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> ApiConfig(fragment.requireContext())
        1 -> SuperAppViewModelFactory(fragment.apiConfig.value)
        2 -> {
            val activity = fragment.requireActivity()
            val factory = fragment.viewModelFactory.value
            // Uses the activity's store, so every fragment of that activity asking this way gets
            // the same SearchViewModel instance.
            ViewModelProvider(
                activity.viewModelStore,
                factory,
                activity.defaultViewModelCreationExtras,
            )[SearchViewModel::class.java]
        }
        3 -> {
            fragment.adapter?.refresh()
            Unit
        }
        else -> {
            fragment.adapter?.refresh()
            Unit
        }
    }
}
