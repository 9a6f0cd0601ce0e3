package app.ui.callbacks

import android.app.Activity
import androidx.activity.OnBackPressedCallback

/** Back on the sign-in forms (11 register, 12 reset password) closes the screen. */
class OnBackPressed(private val target: Any, private val kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (kind) {
            else -> (target as Activity).finish()
        }
    }
}
