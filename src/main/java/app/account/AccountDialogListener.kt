package app.account

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import api.ApiProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lanvovan.melravo.R
import lanvovan.melravo._superapp.ui.MainAppActivity
import lanvovan.melravo._superapp.ui.fragments.account.AccountFragment

/** Dialog answers of the account tab (kind 0: "Logout" confirmed: sign out on the server, clear the session, restart). */
class AccountDialogListener(private val target: Any, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            else -> {
                val activity = (target as AccountFragment).requireActivity()
                activity.lifecycleScope.launch {
                    runCatching { withContext(Dispatchers.IO) { ApiProvider.getService(activity).logout() } }
                    for (name in intArrayOf(R.string.prefSession, R.string.prefUser, R.string.prefDevice)) {
                        activity.getSharedPreferences(activity.getString(name), Context.MODE_PRIVATE).edit().clear().apply()
                    }
                    val intent = Intent(activity, MainAppActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    activity.startActivity(intent)
                }
            }
        }
    }
}
