/*
 * Function object that returns a different value for the map fragment depending on kind. Kind 0
 * checks location settings and dismisses the permission sheet, kind 1 builds an ApiConfig, kind 2
 * builds a factory, and any other kind fetches the activity-scoped SuperAppViewModel.
 */
package app.map

import androidx.lifecycle.ViewModelProvider
import app.remote.SuperAppViewModel
import app.remote.SuperAppViewModelFactory
import lanvovan.melravo._superapp.ui.fragments.map.MapFragment
import api.ApiConfig

class MapFragmentProvider(
    private val fragment: MapFragment,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> {
            fragment.checkLocationSettings()
            fragment.bottomSheetPermissionLocation.dismiss()
        }
        1 -> ApiConfig(fragment.requireContext())
        // Reads fragment.apiConfig, so that value must be available before kind 2 runs.
        2 -> SuperAppViewModelFactory(fragment.apiConfig)
        else -> ViewModelProvider(
            fragment.requireActivity(),
            fragment.viewModelFactory
        )[SuperAppViewModel::class.java]
    }

}
