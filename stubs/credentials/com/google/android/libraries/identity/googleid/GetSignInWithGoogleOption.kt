// Stands in for Google ID (com.google.android.libraries.identity.googleid), built on androidx.credentials, which
// no registry here serves: the "Sign in with Google" option of a credential request, with the members the app sets.
package com.google.android.libraries.identity.googleid

import androidx.credentials.CredentialOption

class GetSignInWithGoogleOption(val serverClientId: String, val nonce: String?) :
    CredentialOption("com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
    class Builder(private val serverClientId: String) {
        private var nonce: String? = null
        fun setNonce(nonce: String?): Builder = apply { this.nonce = nonce }
        fun build(): GetSignInWithGoogleOption = GetSignInWithGoogleOption(serverClientId, nonce)
    }
}
