package app.location

import android.view.View
import android.view.Window
import android.view.WindowManager
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** A list sheet (kind 0 the districts, 1 the categories): once fully expanded, its window drops the dim. */
class SheetStateCallback(
    private val params: WindowManager.LayoutParams,
    private val window: Window,
    private val kind: Int
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (kind) {
            0 -> if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                params.dimAmount = 0.0f
                window.attributes = params
            }

            else -> if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                params.dimAmount = 0.0f
                window.attributes = params
            }
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
