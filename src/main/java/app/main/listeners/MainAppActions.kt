/*
 * Runs one of three activity actions on demand, chosen by the branch number given at construction,
 * and returns the result through invoke. Branch 0 builds and returns the SuperAppViewModel. Branch
 * 1 closes the notification bottom sheet. Every other branch checks the device's location
 * providers and tells the activity whether location is usable.
 */
package app.main.listeners

import android.content.Context
import android.location.LocationManager
import api.ApiConfig
import app.remote.SuperAppViewModel
import app.remote.SuperAppViewModelFactory
import app.tasks.EmptyStateBinding
import functions.DeferredAction
import lanvovan.melravo._superapp.ui.MainAppActivity
import reflection.ClassNameUtils

class MainAppActions(val activity: MainAppActivity, val branch: Int) :
    DeferredAction {

    /**
     * Only branch 0 yields a usable value; the other branches return Unit.
     */
    override fun invoke(): Any = when (branch) {
        0 -> ApiConfig(activity).run {
            val factory = SuperAppViewModelFactory(this)
            val provider = EmptyStateBinding(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras)
            // The view model is stored under the default key built from its qualified class name
            val modelClass = SuperAppViewModel::class
            val className = ClassNameUtils.qualifiedNameOf(modelClass)
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            provider.getViewModel("androidx.lifecycle.ViewModelProvider.DefaultKey:$className", modelClass) as SuperAppViewModel
        }
        1 -> {
            activity.bottomSheetNotif.dismiss()
            Unit
        }
        else -> {
            val lm = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val networkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            val gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
            // Location counts as off only when both the network and GPS providers are disabled;
            // either one being on is enough to call onGpsEnabled.
            if (!networkEnabled && !gpsEnabled) activity.onGpsDisabled()
            else activity.onGpsEnabled()
            Unit
        }
    }
}
