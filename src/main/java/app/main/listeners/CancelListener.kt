package app.main.listeners

import android.content.DialogInterface

/** The cancelling button of a dialog; what it does depends on [kind]. */
class CancelListener(private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            // the older home shell's exit dialog: "Batal" stays
            else -> dialog.dismiss()
        }
    }
}
