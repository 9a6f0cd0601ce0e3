package app.account

import android.content.Intent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import lanvovan.melravo._superapp.activities.ForgotPasswordActivity
import lanvovan.melravo._superapp.ui.fragments.account.AccountFragment

/** Clicks in the account tab's sheets (kind 0: "forgot password" under the current-password check). */
class AccountClickHandler(private val kind: Int, private val target: Any, private val dialog: BottomSheetDialog) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            else -> {
                val fragment = target as AccountFragment
                dialog.dismiss()
                fragment.startActivity(Intent(fragment.requireContext(), ForgotPasswordActivity::class.java))
            }
        }
    }
}
