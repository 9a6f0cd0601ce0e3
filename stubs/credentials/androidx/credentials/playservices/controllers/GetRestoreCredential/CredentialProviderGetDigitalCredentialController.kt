// Stands for credentials-play-services-auth's digital credential controller (not served; see README):
// a failed Play services call ends the request with an unknown error, unless it was cancelled.
package androidx.credentials.playservices.controllers.GetRestoreCredential

import android.os.CancellationSignal
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import java.util.concurrent.Executor

class CredentialProviderGetDigitalCredentialController {
    companion object {
        @JvmStatic
        fun onGetCredentialFailure(
            controller: CredentialProviderGetDigitalCredentialController,
            signal: CancellationSignal?,
            executor: Executor,
            callback: CredentialManagerCallback<*, *>,
            e: Exception,
        ) = CredentialProviderPlayServicesImpl.failRequest("Get digital credential failed with $e", signal, executor, callback, e)
    }
}
