/*
 * Handles clicks on the forgot-password screen, and the actionId fixed at construction picks the
 * behaviour: 0 goes back, and any other id validates the email field and starts a password reset.
 * Each validating click first clears the input layout's error, then sets a new error or calls
 * sendPasswordReset in the activity's lifecycle scope.
 */
package app.auth

import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import lanvovan.melravo._superapp.activities.ForgotPasswordActivity
import kotlinx.coroutines.launch

public class ForgotPasswordClickListener(
    public val activity: ForgotPasswordActivity,
    public val actionId: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionId) {
            // Kembali ke halaman sebelumnya
            0 -> {activity.onBackPressedDispatcher.onBackPressed() }
            else -> {activity.binding.textInputLayout.error = ""
                val email = activity.binding.txtEmail.text?.trim().toString()
                if ((email.length == 0)) {
                    activity.binding.textInputLayout.error = ("Email tidak boleh kosong")
                }else{
                    if ((!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches())) {
                        activity.binding.textInputLayout.error = ("Email tidak valid")
                    }else{
                        // The reset runs only for a non-empty address that matches the platform
                        // email pattern, and the coroutine is tied to the activity's lifecycle.
                        activity.lifecycleScope.launch { app.auth.sendPasswordReset(activity, email, v) }
                    }
                }
                // The keyboard is hidden after every validating click, whether or not validation
                // passed.
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)
            }
        }
    }
}
