/*
 * Keeps a shared set of window layout parameters dimmed at 0.4 while a bottom sheet dialog changes
 * state, for one of several screens. The constructor's kind picks how target is cast and which of
 * its bottom sheet dialogs gets the parameters. onStateChanged then writes dimAmount into the
 * shared params object and passes it to DialogWindow.setAttributes for that dialog. The same
 * params instance is changed on every handled call, so its holder sees dimAmount reset to 0.4.
 */
package app.main.listeners

import android.view.View
import android.view.WindowManager
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import dialog.DialogWindow
import lanvovan.melravo._superapp.activities.CameraActivity
import lanvovan.melravo._superapp.activities.pengaduan.ReportAddSimpleActivity
import lanvovan.melravo._superapp.ui.MainAppActivity
import lanvovan.melravo._superapp.ui.fragments.map.MapFragment
import app.location.LocationFragment

/**
 * kind must match the runtime type of target: 0 MainAppActivity, 1 BottomSheetDialog, 2
 * MapFragment, 3 CameraActivity, 4 ReportAddSimpleActivity, and any other value LocationFragment.
 * A mismatch is not caught at construction; the cast in onStateChanged throws ClassCastException
 * on the first state change.
 */
class DimStateListener(
    val windowParams: WindowManager.LayoutParams,
    val target: Any,          // the screen owning the bottom sheet dialog, or the dialog itself
    val kind: Int
) : BottomSheetCallback() {

    /**
     * newState follows the BottomSheetBehavior constants: 1 dragging, 2 settling, 3 expanded, 4
     * collapsed. Every branch treats these four alike. Hidden (5) and half-expanded (6) leave the
     * params and the dialog untouched, so a hidden sheet keeps the attributes that were last
     * applied.
     */
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Re-applies the dimmed window attributes to the sheet's dialog on each of these states
        when (kind) {
            0 -> {
                // bottomSheetNotif is read on each state change rather than captured once, so the
                // call uses whatever dialog the activity holds at that moment.
                val mainActivity = target as MainAppActivity
                windowParams.apply {
                    // dimAmount runs from 0 (no dim) to 1 (full dim). It is written before each
                    // call, so 0.4 is passed even if other code changed the shared object since
                    // the last state.
                    if (newState == 2) {
                        this.dimAmount = 0.4f
                        DialogWindow.setAttributes(mainActivity.bottomSheetNotif, this)
                    }

                    if (newState == 3) {
                        this.dimAmount = 0.4f
                        DialogWindow.setAttributes(mainActivity.bottomSheetNotif, this)
                    }

                    if (newState == 4) {
                        this.dimAmount = 0.4f
                        DialogWindow.setAttributes(mainActivity.bottomSheetNotif, this)
                    }

                    // The four checks are separate ifs, but newState has one value per call, so at
                    // most one setAttributes call runs. For example, newState 3 runs only the
                    // expanded block.
                    if (newState == 1) {
                        this.dimAmount = 0.4f
                        DialogWindow.setAttributes(mainActivity.bottomSheetNotif, this)
                    }
                }
            }

            1 -> {
                // Here target is the dialog itself, so the parameters go straight to it with no
                // property lookup on a screen.
                val sheetDialog = target as BottomSheetDialog

                windowParams.apply {
                    if (newState == 2) {
                        this.dimAmount = 0.4f
                        DialogWindow.setAttributes(sheetDialog, this)
                    }

                    if (newState == 3) {
                        this.dimAmount = 0.4f
                        DialogWindow.setAttributes(sheetDialog, this)
                    }

                    if (newState == 4) {
                        this.dimAmount = 0.4f
                        DialogWindow.setAttributes(sheetDialog, this)
                    }

                    if (newState == 1) {
                        this.dimAmount = 0.4f
                        DialogWindow.setAttributes(sheetDialog, this)
                    }
                }
            }

            2 -> {
                // bottomSheetPermissionLocation is read at state-change time. Kinds 4 and else
                // read a property of the same name from their own types.
                val mapFragment = target as MapFragment

                windowParams.apply {
                    if (newState == 2) {
                        this.dimAmount = 0.4f
                        DialogWindow.setAttributes(mapFragment.bottomSheetPermissionLocation, this)
                    }

                    if (newState == 3) {
                        this.dimAmount = 0.4f
                        DialogWindow.setAttributes(mapFragment.bottomSheetPermissionLocation, this)
                    }

                    if (newState == 4) {
                        this.dimAmount = 0.4f
                        DialogWindow.setAttributes(mapFragment.bottomSheetPermissionLocation, this)
                    }

                    if (newState == 1) {
                        this.dimAmount = 0.4f
                        DialogWindow.setAttributes(mapFragment.bottomSheetPermissionLocation, this)
                    }
                }
            }

            3 -> {
                // Kind 3 applies the same four-state rule to the camera screen's bottomSheetPhotos
                // dialog.
                val cameraActivity = target as CameraActivity

                windowParams.apply {
                    if (newState == 2) {
                        this.dimAmount = 0.4f
                        DialogWindow.setAttributes(cameraActivity.bottomSheetPhotos, this)
                    }

                    if (newState == 3) {
                        this.dimAmount = 0.4f
                        DialogWindow.setAttributes(cameraActivity.bottomSheetPhotos, this)
                    }

                    if (newState == 4) {
                        this.dimAmount = 0.4f
                        DialogWindow.setAttributes(cameraActivity.bottomSheetPhotos, this)
                    }

                    if (newState == 1) {
                        this.dimAmount = 0.4f
                        DialogWindow.setAttributes(cameraActivity.bottomSheetPhotos, this)
                    }
                }
            }

            4 -> {
                val reportActivity = target as ReportAddSimpleActivity

                windowParams.apply {
                    if (newState == 2) {
                        this.dimAmount = 0.4f
                        DialogWindow.setAttributes(reportActivity.bottomSheetPermissionLocation, this)
                    }

                    if (newState == 3) {
                        this.dimAmount = 0.4f
                        DialogWindow.setAttributes(reportActivity.bottomSheetPermissionLocation, this)
                    }

                    if (newState == 4) {
                        this.dimAmount = 0.4f
                        DialogWindow.setAttributes(reportActivity.bottomSheetPermissionLocation, this)
                    }

                    if (newState == 1) {
                        this.dimAmount = 0.4f
                        DialogWindow.setAttributes(reportActivity.bottomSheetPermissionLocation, this)
                    }
                }
            }

            else -> {
                // Reached for any kind outside 0 to 4, including negative values, so an unexpected
                // kind is cast as a LocationFragment target.
                val locationFragment = target as LocationFragment

                windowParams.apply {
                    if (newState == 2) {
                        this.dimAmount = 0.4f
                        DialogWindow.setAttributes(locationFragment.bottomSheetPermissionLocation, this)
                    }

                    if (newState == 3) {
                        this.dimAmount = 0.4f
                        DialogWindow.setAttributes(locationFragment.bottomSheetPermissionLocation, this)
                    }

                    if (newState == 4) {
                        this.dimAmount = 0.4f
                        DialogWindow.setAttributes(locationFragment.bottomSheetPermissionLocation, this)
                    }

                    if (newState == 1) {
                        this.dimAmount = 0.4f
                        DialogWindow.setAttributes(locationFragment.bottomSheetPermissionLocation, this)
                    }
                }
            }

        }
    }

    /**
     * Every kind's branch is empty, so slideOffset is ignored and dimming does not follow the drag
     * position. Only discrete state changes update the window.
     */
    override fun onSlide(view: View, slideOffset: Float) {
        when (kind) {
            0 -> {
            }

            1 -> {
            }

            2 -> {
            }

            3 -> {
            }

            4 -> {
            }

            else -> {
            }
        }
    }
}
