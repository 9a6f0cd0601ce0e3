/*
 * Runs one credential sign-in as a suspend call and hands a successful result to
 * LoginActivity.handleCredentialResponse. Failures are logged and shown as a long toast;
 * cancellation is passed on.
 */
package app.auth

import android.util.Log
import android.widget.Toast
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialException
import kotlinx.coroutines.CancellationException
import lanvovan.melravo._superapp.activities.LoginActivity

suspend fun CredentialSignInCoroutine(
    manager: CredentialManager,
    activity: LoginActivity,
    getCredentialRequest: GetCredentialRequest
) {
    try {
        val result = manager.getCredential(
            request = getCredentialRequest,
            context = activity
        )
        LoginActivity.handleCredentialResponse(activity, result)
    } catch (e: GetCredentialException) {
        Log.e("SignInError", "Error getting credential: ${e.message}", e)
        Toast.makeText(activity, "Gagal masuk dengan Google", Toast.LENGTH_LONG).show()
    } catch (e: CancellationException) {
        // Rethrown so the coroutine cancels normally instead of being reported as a sign-in
        // failure. It must come before the general Exception clause to do so.
        throw e
    } catch (e: Exception) {
        Log.e("UnexpectedError", "Unexpected error: ${e.message}", e)
        Toast.makeText(activity, "Gagal masuk dengan Google", Toast.LENGTH_LONG).show()
    }
}
