package alerts

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** Builds and shows the app's themed alert dialogs. */
class AlertDialogBuilder(private val context: Context, private val themeResId: Int) {
    val params = AlertParams()

    fun setTitle(title: CharSequence?) = apply { params.title = title }

    fun title(title: CharSequence?) = setTitle(title)

    fun setPositiveButton(text: CharSequence?, listener: DialogInterface.OnClickListener?) = apply {
        params.positiveText = text
        params.positiveListener = listener
    }

    fun positiveButton(text: CharSequence?, listener: DialogInterface.OnClickListener?) = setPositiveButton(text, listener)

    fun setNegativeButton(text: CharSequence?, listener: DialogInterface.OnClickListener?) = apply {
        params.negativeText = text
        params.negativeListener = listener
    }

    fun negativeButton(text: CharSequence?, listener: DialogInterface.OnClickListener?) = setNegativeButton(text, listener)

    fun show(): Shown {
        val builder = MaterialAlertDialogBuilder(context, themeResId)
            .setTitle(params.title)
            .setMessage(params.message)
            .setCancelable(params.cancelable)
        params.positiveText?.let { builder.setPositiveButton(it, params.positiveListener) }
        params.negativeText?.let { builder.setNegativeButton(it, params.negativeListener) }
        return Shown(builder.show())
    }

    class Shown(val dialog: AlertDialog) {
        val controller = DialogController(dialog)
    }
}
