package dialogs

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The app's message dialogs. */
object AlertHelper {
    fun showDialog(
        context: Context, title: String, message: String?, cancelable: Boolean,
        positive: DialogInterface.OnClickListener?, negative: DialogInterface.OnClickListener?
    ): AlertDialog = AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(cancelable)
        .setPositiveButton("OK", positive).apply { if (negative != null) setNegativeButton("Batal", negative) }.show()

    fun showMessage(context: Context, title: String, message: String?): AlertDialog =
        showDialog(context, title, message, true, null, null)

    fun formatCurrentDate(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date())
}
