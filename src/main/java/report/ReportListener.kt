package report

import android.app.Activity
import android.content.DialogInterface

/** The complaint form's answer to "Laporan berhasil ditambahkan" (B2.m_2 kind 12): the form closes. */
class ReportListener(private val target: Any, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            else -> (target as Activity).finish()
        }
    }
}
