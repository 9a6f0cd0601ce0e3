package app.auth

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.firebase.MultiplexedCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The sign-in forms (reset password: kind 0, register: kind 29) pad for the system bars, and for the keyboard while it is open. */
@RunWith(RobolectricTestRunner::class)
class FormInsetsTest {
    private fun padding(listener: OnApplyWindowInsetsListener, imeBottom: Int): List<Int> {
        val view = View(RuntimeEnvironment.getApplication())
        val insets = WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(1, 24, 3, 48))
            .setInsets(WindowInsetsCompat.Type.ime(), Insets.of(0, 0, 0, imeBottom)).build()
        listener.onApplyWindowInsets(view, insets)
        return listOf(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
    }

    @Test
    fun keyboardPadsTheFormBottomOnlyWhileOpen() {
        for (listener in listOf(InsetsAndBundleHandler(0), MultiplexedCallback(29))) {
            assertEquals(listOf(1, 24, 3, 48), padding(listener, 0))
            assertEquals(listOf(1, 24, 3, 700), padding(listener, 700))
        }
    }
}
