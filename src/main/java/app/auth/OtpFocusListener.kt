/*
 * Attached to each OTP digit field along with its index, so that focus returning to the first
 * field resets the entire code held in the activity's otpDigits array.
 */
package app.auth

import android.view.View
import lanvovan.melravo._superapp.activities.VerifyDeleteActivity

class OtpFocusListener constructor(private val position: Int, private val activity: VerifyDeleteActivity) :
    View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Focusing the first digit clears the whole code
        if (hasFocus && this.position == 0) {
            for (element in activity.otpDigits) {
                element.text.clear()
            }
        }
    }
}
