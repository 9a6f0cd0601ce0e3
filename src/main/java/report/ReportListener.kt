package report

import android.app.Activity
import android.content.DialogInterface

/** The complaint forms' answer to "Laporan berhasil ditambahkan" (B2.ResultDispatcher kinds 12 and 13): the form closes. */
class ReportListener(private val target: Any, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            else -> (target as Activity).finish()
        }
    }
}
