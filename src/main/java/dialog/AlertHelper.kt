package dialog

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import lanvovan.melravo.R

/** Shows a plain message with an OK button. */
object AlertHelper {
    @JvmStatic
    fun show(context: Context, title: String, message: String) {
        val builder = MaterialAlertDialogBuilder(context, R.style.AlertDialogCustom)
        builder.setMessage(message)
        builder.setTitle(title).setPositiveButton("OK", null).show()
    }
}
