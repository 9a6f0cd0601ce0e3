package dialog

import android.app.Dialog
import android.view.WindowManager

/** Applies window attributes (the dim of a bottom sheet) to a dialog. */
object DialogWindow {
    @JvmStatic
    fun setAttributes(dialog: Dialog, params: WindowManager.LayoutParams) {
        dialog.window?.attributes = params
    }
}
