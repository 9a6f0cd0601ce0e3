/*
 * Reacts to bottom sheet state changes for one of two kinds of host, picked by kind. With kind 0
 * the target is a MapFragment, whose sheet gets dragging re-enabled and its search field unfocused
 * as it settles, half-expands or collapses. Any other kind treats the target as a
 * BottomSheetDialog and cancels it once the sheet is hidden. Slide events change nothing.
 */
package app.map

import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import lanvovan.melravo._superapp.ui.fragments.map.MapFragment

/**
 * kind decides how target is cast, so the pair must match: a MapFragment with kind 0, or a
 * BottomSheetDialog with any other kind, or the first state change throws ClassCastException.
 */
class BottomSheetStateCallback(

    private val target: Any,
    private val kind: Int

) : BottomSheetCallback() {

    override fun onStateChanged(
        view: View,
        newState: Int
    ) {

        when (kind) {

            0 -> {

                val fragment = target as MapFragment

                when (newState) {
                    BottomSheetBehavior.STATE_SETTLING -> {
                        fragment.bottomSheetBehavior.isDraggable = true
                    }
                    // Half-expanded lets the secondary list scroll nested inside the sheet, and
                    // stopScroll halts any fling still running from before.
                    BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                        // binding must be non-null whenever the sheet changes state, since !!
                        // throws otherwise.
                        fragment.binding!!.inputSearch.clearFocus()
                        fragment.binding!!.recyclerSecondary.isNestedScrollingEnabled = true
                        fragment.binding!!.recyclerSecondary.stopScroll()
                        fragment.bottomSheetBehavior.isDraggable = true
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        val activity = fragment.requireActivity()
                        // currentFocus is null when no view has focus, and then there is no
                        // keyboard to hide.
                        activity.currentFocus?.let {
                            val imm = activity
                                .getSystemService(
                                    Context.INPUT_METHOD_SERVICE
                                ) as InputMethodManager
                            imm.hideSoftInputFromWindow(it.windowToken, 0)
                        }
                        fragment.binding!!.inputSearch.clearFocus()
                    }
                }

            }

            else -> {
                // Only STATE_HIDDEN acts, so swiping the sheet away ends the dialog as a cancel.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    (target as BottomSheetDialog).cancel()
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

        }

    }

}
