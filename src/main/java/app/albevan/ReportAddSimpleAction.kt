/*
 * Runs a single action chosen by number for the simple report screen. Action 0 requests camera and
 * gallery permissions, with action 2 as the follow-up. Action 1 asks the activity for location
 * settings and closes the location permission sheet. Action 2 opens a bottom sheet offering camera
 * or gallery. Any other value returns the activity's ReportAddViewModel. Every branch except the
 * last returns Unit, so a caller that needs the view model must cast the result.
 */
package app.albevan

import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import lanvovan.melravo.R
import lanvovan.melravo._superapp.activities.pengaduan.ReportAddSimpleActivity
import app.permissions.CameraUtils
import app.remote.SearchViewModel
import app.remote.SuperAppViewModelFactory
import api.ApiConfig
import app.views.binding.BannerSectionBinding

class ReportAddSimpleAction(
    private val  activity: ReportAddSimpleActivity, private val action: Int
): () -> Any? {
    /**
     * The return type is narrowed to non-null Any, because each path returns either Unit or a view
     * model.
     */
    override fun invoke(): Any {
        val unit = Unit

        when(action) {
            0 -> {
                // ask for camera and gallery access, then show the picker
                CameraUtils.requestPermissions(
                    activity,
                    listOf("camera", "gallery"),
                    activity.cameraPermissionLauncher, ReportAddSimpleAction(activity, 2)
                )
            }

            1 -> {
                activity.requestLocationSettings()
                activity. bottomSheetPermissionLocation.dismiss()
            }

            2 -> {
                val dialog =
                    BottomSheetDialog(activity, R.style.BottomSheetDialogTheme)
                val sourceBinding = BannerSectionBinding.inflate(LayoutInflater.from(activity))
                val behavior = dialog.behavior
                // Skipping the collapsed state with a zero peek height makes the sheet open fully
                // and close when dragged down, instead of stopping halfway.
                with(behavior) {
                    skipCollapsed = true
                    peekHeight = 0
                    state = BottomSheetBehavior.STATE_EXPANDED
                }

                // Each option gets the dialog and its own index, 0 for camera and 1 for gallery.
                sourceBinding.cameraOption.setOnClickListener(BottomSheetClickListener(activity,dialog, 0))
                sourceBinding.galleryOption.setOnClickListener(
                    BottomSheetClickListener(activity,dialog, 1))

                dialog.setContentView(sourceBinding.root)
                dialog.show()
            }

            else -> {
                val viewmodelFactory = SuperAppViewModelFactory(ApiConfig(activity))
                // Lookup by class in the activity's viewModelStore returns the same instance for
                // as long as the store lives; the factory only builds it the first time.
                return ViewModelProvider(
                    activity.viewModelStore,
                    viewmodelFactory,
                    activity.defaultViewModelCreationExtras
                )[albevan.ReportAddViewModel::class.java]
            }
        }
        return unit
    }


}
