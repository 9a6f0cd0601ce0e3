/*
 * On backspace in an already empty OTP box other than the first, moves focus to the previous box
 * in otpDigits and clears it. Focusable flags are set before requestFocus so that the focus
 * request can take effect.
 */
package app.auth

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import lanvovan.melravo._superapp.activities.VerifyDeleteActivity

class OtpBackspaceListener(
    val digit: EditText,
    val index: Int,
    val activity: VerifyDeleteActivity
) : View.OnKeyListener {

    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL && event!!.action == KeyEvent.ACTION_DOWN) {
            if (digit.text.isEmpty() && index > 0) {
                activity.otpDigits[index - 1].apply {
                    isFocusable = true
                    isFocusableInTouchMode = true
                    requestFocus()
                }
                activity.otpDigits[index - 1].text.clear()
            }
        }
        // Returning false leaves the key event unconsumed, so normal delete handling still runs.
        return false
    }

}
