package app.auth

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import lanvovan.melravo._superapp.activities.ResetPasswordActivity

/**
 * Handles clicks on the reset-password screen. Mode 0 acts as a back button, and any other mode
 * value validates the two password fields and then starts submission.
 */
class ResetPasswordClickListener(val activity: ResetPasswordActivity, val mode: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val sd = ResetPasswordActivity.defaultValue
                val ts = activity
                // Goes through the dispatcher so that any registered back callbacks run before the
                // activity closes.
                ts.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                val me = ResetPasswordActivity.defaultValue
                val bw = activity.binding
                var flag = true

                (bw.passwordLayout as TextInputLayout).error = ""
                (bw.confirmPasswordLayout as TextInputLayout).error = ""

                // Both values are trimmed before checking, so leading and trailing spaces never
                // count toward the password.
                val password = (bw.passwordInput as TextInputEditText).text?.trim().toString()
                val confirmation = (bw.confirmPasswordInput as TextInputEditText).text?.trim().toString()

                // Only the first failing check sets an error, so at most one message shows per
                // click. For example, a 5-character password with an empty confirmation reports
                // only the length error.
                if (password.isEmpty()) {
                    flag = false
                    (bw.passwordLayout as TextInputLayout).error = "Kata sandi tidak boleh kosong"
                } else if (password.length < 8) {
                    flag = false
                    (bw.passwordLayout as TextInputLayout).error = "Kata sandi minimal 8 digit"
                } else if (confirmation.isEmpty()) {
                    flag = false
                    (bw.confirmPasswordLayout as TextInputLayout).error = "Konfirmasi Kata sandi tidak boleh kosong"
                } else if (password != confirmation) {
                    flag = false
                    (bw.confirmPasswordLayout as TextInputLayout).error = "Konfirmasi Kata sandi salah"
                }

                // Submission starts only when every check passed. Launching in the activity's
                // lifecycle scope ties the flow to the activity, so it is cancelled when the
                // activity is destroyed.
                if (flag) {
                    activity.lifecycleScope.launch(
                        block = ResetPasswordSubmitFlow(activity, password, v, null) as suspend CoroutineScope.() -> Unit
                    )
                }

                val inputMethodManager =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is hidden after every validation attempt, whether it passed or
                // failed.
                inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
            }
        }
    }
}
