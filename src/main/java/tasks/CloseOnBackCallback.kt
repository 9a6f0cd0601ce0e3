package tasks

import android.app.Activity
import androidx.activity.OnBackPressedCallback

/** The back-press callback of the list screens (kinds 17 CCTV, 21 report home, 24 survey): it closes the screen. */
class CloseOnBackCallback(private val target: Any, private val kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (kind) {
            else -> (target as Activity).finish()
        }
    }
}
