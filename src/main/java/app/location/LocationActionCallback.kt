/*
 * Wraps one of four no-argument actions for LocationFragment, with `kind` choosing which one. Kind
 * 0 asks for camera permission and hands off to a kind 1 instance. Kind 1 opens the camera screen,
 * and kind 2 checks the location settings. Kinds 0 to 2 return Unit, while any other kind returns
 * the fragment's search view model.
 */
package app.location

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import api.ApiConfig
import app.remote.SearchViewModel
import app.remote.SuperAppViewModelFactory
import app.permissions.CameraUtils
import lanvovan.melravo._superapp.activities.CameraActivity

class LocationActionCallback(val fragment: LocationFragment, val kind: Int) :
    Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                CameraUtils.requestPermissions(
                    fragment.requireActivity(),
                    listOf("camera"),
                    fragment.permissionsLauncher,
                    LocationActionCallback(fragment, 1)
                )
                Unit
            }

            1 -> {
                val intent = Intent(fragment.requireContext(), CameraActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                intent.putExtra("type", "report")
                intent.putExtra("from", "report_add")
                // The photos come back through captureLauncher, whose result ResultCallback kind 2
                // reads.
                fragment.captureLauncher.launch(intent)
                Unit
            }

            2 -> {
                fragment.requestLocationSettings()
                // The permission sheet is dismissed only after the settings request has been sent.
                fragment.bottomSheetPermissionLocation.dismiss()
                Unit
            }

            else -> ViewModelProvider(
                fragment,
                SuperAppViewModelFactory(ApiConfig(fragment.requireContext()))
            )[SearchViewModel::class.java]
        }
    }
}
