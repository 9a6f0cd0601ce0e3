/*
 * Dispatches VerifyDeleteActivity clicks by kind: 0 goes back, 1 and 2 both request an OTP, and
 * any other kind reads the entered code and verifies it. Both calls run in coroutines on the
 * activity's lifecycleScope, which cancels them when the activity is destroyed.
 */
package app.auth

import android.view.View
import androidx.lifecycle.lifecycleScope
import lanvovan.melravo._superapp.activities.VerifyDeleteActivity
import kotlinx.coroutines.launch

class VerifyDeleteClickListener(
    val kind: Int,
    val activity: VerifyDeleteActivity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                val clicked = view!!
                activity.lifecycleScope.launch {
                    activity.requestOtp(clicked)
                }
            }
            2 -> {
                val clicked = view!!
                activity.lifecycleScope.launch {
                    activity.requestOtp(clicked)
                }
            }
            else -> {
                val clicked = view!!
                // The code is read before the coroutine launches, so it captures the digits as
                // they were at click time.
                val otpToken = activity.getOtpCode(activity.binding)
                activity.lifecycleScope.launch {
                    activity.verifyOtp(otpToken, clicked)
                }
            }
        }

    }

}
