package dialog

import android.content.Context
import alerts.AlertDialogBuilder
import lanvovan.melravo.R

/** Shows a plain message with an OK button. */
object AlertHelper {
    @JvmStatic
    fun show(context: Context, title: String, message: String) {
        val builder = AlertDialogBuilder(context, R.style.AlertDialogCustom)
        builder.params.message = message
        builder.setTitle(title).setPositiveButton("OK", null).show()
    }
}
