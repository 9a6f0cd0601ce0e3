package app.account

import android.app.Activity
import android.content.DialogInterface

/** The confirming button of a dialog; what it does depends on [kind]. */
class PositiveListener(private val target: Any, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            // the older home shell: "Ya" leaves the app
            3 -> (target as Activity).finishAffinity()
            // a CCTV player without a URL: back to the page before
            else -> {
                dialog.dismiss()
                (target as Activity).finish()
            }
        }
    }
}
