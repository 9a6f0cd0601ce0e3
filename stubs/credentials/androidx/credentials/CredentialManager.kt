// Stands in for androidx.credentials (Credential Manager), which no registry here serves. A sign-in
// service is not rebuilt: no credential provider is installed, so every request ends in the caller's error path.
package androidx.credentials

import android.content.Context
import androidx.credentials.exceptions.NoCredentialException

interface CredentialManager {
    suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse

    companion object {
        @JvmStatic
        fun create(context: Context): CredentialManager = object : CredentialManager {
            override suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse =
                throw NoCredentialException("No credentials available")
        }
    }
}
