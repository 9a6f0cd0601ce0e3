/*
 * Zero-argument action bound to a MyReportActivity. Mode 0 yields the activity's SearchViewModel,
 * and any other value refreshes the report adapter and yields Unit, which is why the return type
 * is Any.
 */
package app.albevan

import androidx.lifecycle.ViewModelProvider
import lanvovan.melravo._superapp.activities.pengaduan.MyReportActivity
import app.remote.SearchViewModel
import app.remote.SuperAppViewModelFactory
import api.ApiConfig

class MyReportActions(
    private val activity: MyReportActivity,
    private val mode: Int
) : () -> Any {
    override fun invoke(): Any {
        when (mode) {
            0 -> {
                val apiConfig = ApiConfig(activity)
                val factory = SuperAppViewModelFactory(apiConfig)
                // The provider is keyed on the activity's viewModelStore, so later calls return
                // the stored SearchViewModel and the factory runs only when none is stored yet.
                return ViewModelProvider(
                    activity.viewModelStore,
                    factory,
                    activity.defaultViewModelCreationExtras
                ).get(SearchViewModel::class.java)
            }

            else -> {
                // Does nothing when adapter is null.
                activity.adapter?.refresh()
                return Unit
            }
        }
    }

}
