// Stands in for androidx.credentials (see CredentialManager.kt): a request holding the options asked for.
package androidx.credentials

class GetCredentialRequest(val credentialOptions: List<CredentialOption>) {
    class Builder {
        private val options = mutableListOf<CredentialOption>()
        fun addCredentialOption(credentialOption: CredentialOption): Builder = apply { options.add(credentialOption) }
        fun build(): GetCredentialRequest = GetCredentialRequest(options.toList())
    }
}

/** One kind of credential a request asks for. */
abstract class CredentialOption(val type: String)

/** A credential a provider returned: its type and data. */
open class Credential(val type: String, val data: android.os.Bundle)

class GetCredentialResponse(val credential: Credential)
