package app.auth

import android.view.View
import kotlinx.coroutines.CoroutineScope
import lanvovan.melravo._superapp.activities.VerifyDeleteActivity

// Started when the last OTP digit is typed: verifies the code as the verify button does.
class VerifyDeleteTask(
    private val activity: VerifyDeleteActivity,
    private val code: String,
    private val view: View,
    private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.verifyOtp(code, view)
    }
}
