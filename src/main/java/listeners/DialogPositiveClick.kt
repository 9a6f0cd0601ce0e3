package listeners

import android.content.DialogInterface
import android.view.View
import app.auth.DeleteAccountObserveFlow
import lanvovan.melravo._superapp.activities.DeleteAccountActivity

// A confirm dialog's OK: kind 1 deletes the account (DeleteAccountActivity).
class DialogPositiveClick(private val target: Any, private val view: View, private val kind: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            else -> DeleteAccountObserveFlow(target as DeleteAccountActivity, view, null).invokeSuspend(Unit)
        }
    }
}
