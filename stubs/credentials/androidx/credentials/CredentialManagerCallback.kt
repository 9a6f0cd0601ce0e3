// Stands for androidx.credentials' CredentialManagerCallback (the Credential Manager stand-in, see README).
package androidx.credentials

interface CredentialManagerCallback<R, E : Throwable> {
    fun onResult(result: R)
    fun onError(e: E)
}
