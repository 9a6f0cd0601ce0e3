package util

import android.view.View
import androidx.core.view.ViewCompat

/** Asks for the window insets again once a screen's own insets listeners are set. */
object WindowInsetsHelper {
    @JvmStatic
    fun applyTo(view: View) {
        ViewCompat.requestApplyInsets(view)
    }
}
