package app.melravo.ui

import bottomsheet.BottomSheetDialog
import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.karumi.dexter.R

class BottomSheetExpander(private val kind: Int) : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface?) {
        when (kind) {
            else -> {
                val dialog = dialogInterface as BottomSheetDialog
                val sheet = dialog.findViewById<View>(R.id.design_bottom_sheet) ?: return
                val behavior = BottomSheetBehavior.from(sheet)
                behavior.M(BottomSheetBehavior.STATE_EXPANDED)
                behavior.I(true)
                behavior.J = true
                behavior.H(0)
                dialog.window?.setDimAmount(0.4f)
            }
        }
    }
}
