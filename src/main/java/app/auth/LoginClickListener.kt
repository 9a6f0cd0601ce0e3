/*
 * Routes clicks on the login screen by actionId: 0 goes back, 1 starts Google sign-in through the
 * Credential Manager, 2 runs the activity's own login, 3 opens the forgot-password screen, and any
 * other id opens registration. The Google path builds a request with one credential option and
 * passes it to CredentialSignInCoroutine in the activity's lifecycle scope.
 */
package app.auth

import android.content.Context
import android.content.Intent
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.lifecycle.lifecycleScope
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import lanvovan.melravo._superapp.activities.ForgotPasswordActivity
import lanvovan.melravo._superapp.activities.LoginActivity
import lanvovan.melravo._superapp.activities.RegisterActivity
import kotlinx.coroutines.launch
import java.security.SecureRandom

public class LoginClickListener(
    public val activity: LoginActivity,
    public val actionId: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionId) {
            // Kembali ke halaman sebelumnya
            0 -> { activity.onBackPressedDispatcher.onBackPressed() }
            1 -> { val credentialManager = CredentialManager.create(activity)
                // The nonce is 32 bytes from SecureRandom, Base64-encoded, and is made anew on
                // every click, so each request carries a fresh value.
                val googleIdOption = GetSignInWithGoogleOption.Builder("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                    .setNonce((Base64.encodeToString(ByteArray(32).also{SecureRandom().nextBytes(it)},10)))
                    .build()

                // Buat request dengan opsi tersebut
                val request: GetCredentialRequest = GetCredentialRequest.Builder()
                    .addCredentialOption(googleIdOption)
                    .build()
                activity.lifecycleScope.launch {
                    app.auth.CredentialSignInCoroutine(credentialManager, (activity), request)
                }
            }
            2 -> {
                // Any exception from attemptLogin or the keyboard call is only logged under
                // "errorIntent", so the user sees no message, and the keyboard stays open if
                // attemptLogin throws.
                try {
                    activity.attemptLogin(v)

                    val imm =
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(
                        activity.binding.loginButton
                            .windowToken, 0
                    )
                } catch (e: Exception) {
                    Log.d("errorIntent", ("" + e.message))
                }
             }
            // The login screen is not finished here, so it stays on the back stack beneath the new
            // screen.
            3 -> {val intent = Intent(activity, ForgotPasswordActivity::class.java)
                activity.startActivity(intent)}
            else -> {val intent = Intent(
                activity,
                RegisterActivity::class.java
            )
                activity.startActivity(intent)}
        }
    }
}
