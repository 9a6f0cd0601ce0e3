/*
 * Bundles three profile-screen actions into one no-argument function, chosen by an integer branch.
 * Branch 0 opens the camera screen, branch 1 opens the image picker, and any other branch fetches
 * the view model. The two launch branches return Unit, and the fallback returns the view model.
 */
package app.auth

import android.content.Intent
import api.ApiConfig
import app.remote.SuperAppViewModel
import app.remote.SuperAppViewModelFactory
import androidx.lifecycle.ViewModelProvider
import lanvovan.melravo._superapp.activities.CameraActivity
import lanvovan.melravo._superapp.activities.EditProfileActivity

class ProfileActionCallback(private val activity: EditProfileActivity, private val branch: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (branch) {
            0 -> {
                val intent = Intent(activity, CameraActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                intent.putExtra("type", "profile")
                intent.putExtra("from", "profile")
                activity.galleryLauncher.launch(intent)
                return Unit
            }
            1 -> {
                activity.getGalleryImageLauncher.launch("image/*")
                return Unit
            }
            else -> {
                // The provider reuses a SuperAppViewModel already held in the activity's store, so
                // this factory and its ApiConfig only take effect the first time the model is
                // created.
                val factory = SuperAppViewModelFactory(ApiConfig(activity))
                return ViewModelProvider(
                    activity.viewModelStore,
                    factory,
                    activity.defaultViewModelCreationExtras
                )[SuperAppViewModel::class.java]
            }
        }
    }
}
