// Stands for credentials-play-services-auth's provider (not served; see README), on the served androidx.credentials:
// a failed Play services call ends the request with an unknown error, unless it was cancelled.
package androidx.credentials.playservices

import android.os.CancellationSignal
import android.util.Log
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.exceptions.GetCredentialUnknownException
import java.util.concurrent.Executor

class CredentialProviderPlayServicesImpl {
    companion object {
        /** Clearing the signed-in state failed. */
        @JvmStatic
        fun onClearCredentialFailure(
            provider: CredentialProviderPlayServicesImpl,
            signal: CancellationSignal?,
            executor: Executor,
            callback: CredentialManagerCallback<*, *>,
            e: Exception,
        ) = failRequest("During clear credential, signing out failed with $e", signal, executor, callback, e)

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun failRequest(log: String, signal: CancellationSignal?, executor: Executor, callback: CredentialManagerCallback<*, *>, e: Exception) {
            if (signal != null && signal.isCanceled) {
                Log.i("PlayServicesImpl", "the flow has been canceled")
                return
            }
            Log.w("PlayServicesImpl", log)
            executor.execute {
                (callback as CredentialManagerCallback<Any?, Throwable>).onError(GetCredentialUnknownException(e.message))
            }
        }
    }
}
