package app.main.listeners

import android.view.View
import android.view.WindowManager
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback as b_2
import com.google.android.material.bottomsheet.BottomSheetDialog as h_2
import dialog.DialogWindow
import lanvovan.melravo._superapp.activities.CameraActivity
import lanvovan.melravo._superapp.activities.pengaduan.ReportAddSimpleActivity
import lanvovan.melravo._superapp.ui.MainAppActivity
import lanvovan.melravo._superapp.ui.fragments.map.MapFragment
import app.location.LocationFragment

class DimStateListener(
    val windowParams: WindowManager.LayoutParams,
    val target: Any,          // the screen owning the bottom sheet dialog, or the dialog itself
    val kind: Int
) : b_2() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Re-applies the dimmed window attributes to the sheet's dialog on each of these states
        when (kind) {
            0 -> {
                val act = target as MainAppActivity
                windowParams.apply {
                    if (newState == 2) {
                        this.dimAmount = 0.4f
                        DialogWindow.setAttributes(act.bottomSheetNotif, this)
                    }

                    if (newState == 3) {
                        this.dimAmount = 0.4f
                        DialogWindow.setAttributes(act.bottomSheetNotif, this)
                    }

                    if (newState == 4) {
                        this.dimAmount = 0.4f
                        DialogWindow.setAttributes(act.bottomSheetNotif, this)
                    }

                    if (newState == 1) {
                        this.dimAmount = 0.4f
                        DialogWindow.setAttributes(act.bottomSheetNotif, this)
                    }
                }
            }

            1 -> {
                val btSheetD = target as h_2

                windowParams.apply {
                    if (newState == 2) {
                        this.dimAmount = 0.4f
                        DialogWindow.setAttributes(btSheetD, this)
                    }

                    if (newState == 3) {
                        this.dimAmount = 0.4f
                        DialogWindow.setAttributes(btSheetD, this)
                    }

                    if (newState == 4) {
                        this.dimAmount = 0.4f
                        DialogWindow.setAttributes(btSheetD, this)
                    }

                    if (newState == 1) {
                        this.dimAmount = 0.4f
                        DialogWindow.setAttributes(btSheetD, this)
                    }
                }
            }

            2 -> {
                val mapF = target as MapFragment

                windowParams.apply {
                    if (newState == 2) {
                        this.dimAmount = 0.4f
                        DialogWindow.setAttributes(mapF.bottomSheetPermissionLocation, this)
                    }

                    if (newState == 3) {
                        this.dimAmount = 0.4f
                        DialogWindow.setAttributes(mapF.bottomSheetPermissionLocation, this)
                    }

                    if (newState == 4) {
                        this.dimAmount = 0.4f
                        DialogWindow.setAttributes(mapF.bottomSheetPermissionLocation, this)
                    }

                    if (newState == 1) {
                        this.dimAmount = 0.4f
                        DialogWindow.setAttributes(mapF.bottomSheetPermissionLocation, this)
                    }
                }
            }

            3 -> {
                val cam = target as CameraActivity

                windowParams.apply {
                    if (newState == 2) {
                        this.dimAmount = 0.4f
                        DialogWindow.setAttributes(cam.bottomSheetPhotoBinding, this)
                    }

                    if (newState == 3) {
                        this.dimAmount = 0.4f
                        DialogWindow.setAttributes(cam.bottomSheetPhotoBinding, this)
                    }

                    if (newState == 4) {
                        this.dimAmount = 0.4f
                        DialogWindow.setAttributes(cam.bottomSheetPhotoBinding, this)
                    }

                    if (newState == 1) {
                        this.dimAmount = 0.4f
                        DialogWindow.setAttributes(cam.bottomSheetPhotoBinding, this)
                    }
                }
            }

            4 -> {
                val addRe = target as ReportAddSimpleActivity

                windowParams.apply {
                    if (newState == 2) {
                        this.dimAmount = 0.4f
                        DialogWindow.setAttributes(addRe.bottomSheetPermissionLocation, this)
                    }

                    if (newState == 3) {
                        this.dimAmount = 0.4f
                        DialogWindow.setAttributes(addRe.bottomSheetPermissionLocation, this)
                    }

                    if (newState == 4) {
                        this.dimAmount = 0.4f
                        DialogWindow.setAttributes(addRe.bottomSheetPermissionLocation, this)
                    }

                    if (newState == 1) {
                        this.dimAmount = 0.4f
                        DialogWindow.setAttributes(addRe.bottomSheetPermissionLocation, this)
                    }
                }
            }

            else -> {
                val locationF = target as LocationFragment

                windowParams.apply {
                    if (newState == 2) {
                        this.dimAmount = 0.4f
                        DialogWindow.setAttributes(locationF.bottomSheetPermissionLocation, this)
                    }

                    if (newState == 3) {
                        this.dimAmount = 0.4f
                        DialogWindow.setAttributes(locationF.bottomSheetPermissionLocation, this)
                    }

                    if (newState == 4) {
                        this.dimAmount = 0.4f
                        DialogWindow.setAttributes(locationF.bottomSheetPermissionLocation, this)
                    }

                    if (newState == 1) {
                        this.dimAmount = 0.4f
                        DialogWindow.setAttributes(locationF.bottomSheetPermissionLocation, this)
                    }
                }
            }

        }
    }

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
