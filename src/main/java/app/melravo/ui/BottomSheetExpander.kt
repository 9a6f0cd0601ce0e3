/*
 * On show, fully expands a Material bottom sheet dialog, lets it be dismissed without a collapsed
 * stop, and dims the backdrop to 0.4.
 */
package app.melravo.ui

import com.google.android.material.bottomsheet.BottomSheetDialog
import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.R

class BottomSheetExpander(private val kind: Int) : DialogInterface.OnShowListener {
    constructor(dialog: BottomSheetDialog, kind: Int) : this(kind)

    override fun onShow(dialogInterface: DialogInterface?) {
        // Every kind value takes the same branch.
        when (kind) {
            else -> {
                // The cast throws unless this listener is attached to a BottomSheetDialog.
                val dialog = dialogInterface as BottomSheetDialog
                // If the sheet container view is not found, nothing is changed.
                val sheet = dialog.findViewById<View>(R.id.design_bottom_sheet) ?: return
                val behavior = BottomSheetBehavior.from(sheet)
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                behavior.setSkipCollapsed(true)
                behavior.isHideable = true
                behavior.setPeekHeight(0)
                dialog.window?.setDimAmount(0.4f)
            }
        }
    }
}
