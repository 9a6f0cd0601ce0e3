package alerts

import android.widget.TextView
import androidx.appcompat.app.AlertDialog

/** The shown dialog's title and message views, for callers that recolour them. */
class DialogController(val dialog: AlertDialog) {
    val titleView: TextView? get() = dialog.findViewById(androidx.appcompat.R.id.alertTitle)
    val messageView: TextView? get() = dialog.findViewById(android.R.id.message)
}
