package app.account

import android.content.Intent
import android.view.View
import app.map.MapDataCallback
import app.melravo.ui.ReportFragment
import lanvovan.melravo._superapp.models.LokasiItem
import com.google.android.material.bottomsheet.BottomSheetDialog
import lanvovan.melravo._superapp.activities.ForgotPasswordActivity
import lanvovan.melravo._superapp.activities.pengaduan.MyReportActivity
import lanvovan.melravo._superapp.ui.fragments.account.AccountFragment

/** Clicks in the account tab's sheets (kind 0: "forgot password" under the current-password check; 1: the report list's status filter applied; 6: a place of the map tab's list; 11: my reports' status filter applied). */
class AccountClickHandler(private val kind: Int, private val target: Any?, private val dialog: Any) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val fragment = target as AccountFragment
                (dialog as BottomSheetDialog).dismiss()
                fragment.startActivity(Intent(fragment.requireContext(), ForgotPasswordActivity::class.java))
            }
            1 -> {
                val fragment = target as ReportFragment
                (dialog as BottomSheetDialog).dismiss()
                fragment.selectedType = fragment.selectedOption ?: fragment.selectedType
                fragment.applyFilter(fragment.selectedId!!, fragment.selectedType?.name)
            }
            6 -> (target as MapDataCallback?)?.onItemClick(dialog as LokasiItem)
            else -> {
                val activity = target as MyReportActivity
                (dialog as BottomSheetDialog).dismiss()
                activity.statusFilter = activity.selectedFilter ?: activity.statusFilter
                activity.onRefresh()
            }
        }
    }
}
