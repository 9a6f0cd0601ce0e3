/*
 * Returns a value chosen by variant: 0 gets the activity's SearchViewModel through a
 * SuperAppViewModelFactory built on ApiConfig, and any other value refreshes the report presenter,
 * if there is one, and returns Unit.
 */
package app.albevan

import androidx.lifecycle.ViewModelProvider
import api.ApiConfig
import app.remote.SearchViewModel
import app.remote.SuperAppViewModelFactory
import lanvovan.melravo._superapp.activities.pengaduan.AlbeVanActivity

class AlbeVanViewModelProvider(private val activity: AlbeVanActivity, private val variant: Int) : Function0<Any> {
    override fun invoke(): Any = when (variant) {
        0 -> {
            val apiConfig = ApiConfig(activity)
            val factory = SuperAppViewModelFactory(apiConfig)
            // The provider uses the activity's ViewModelStore, so repeated calls return the same
            // SearchViewModel instead of creating a new one.
            ViewModelProvider(
                activity.viewModelStore,
                factory,
                activity.defaultViewModelCreationExtras
            ).get(SearchViewModel::class.java)
        }
        else -> {
            activity.reportPresenter?.refresh()
            Unit
        }
    }
}
