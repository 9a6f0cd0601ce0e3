package alerts

import android.content.DialogInterface

/** What an [AlertDialogBuilder] is given before it shows its dialog. */
class AlertParams {
    var cancelable = true
    var title: CharSequence? = null
    var message: CharSequence? = null
    var positiveText: CharSequence? = null
    var positiveListener: DialogInterface.OnClickListener? = null
    var negativeText: CharSequence? = null
    var negativeListener: DialogInterface.OnClickListener? = null
}
