// Stands in for androidx.credentials (see ../CredentialManager.kt): why a request returned no credential.
package androidx.credentials.exceptions

abstract class GetCredentialException(val type: String, message: CharSequence?) : Exception(message?.toString())

class NoCredentialException(errorMessage: CharSequence? = null) :
    GetCredentialException("android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL", errorMessage)
