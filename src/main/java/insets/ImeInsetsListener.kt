package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * The sign-in forms' window insets: padding for the system bars, and at the bottom for the keyboard while it is
 * open (the form screens' kinds of the first commit's library-side insets handlers, which stay out of the build).
 */
class ImeInsetsListener(private val kind: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            else -> {
                val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
                v.setPadding(bars.left, bars.top, bars.right, if (ime.bottom > 0) ime.bottom else bars.bottom)
            }
        }
        return insets
    }
}
