// Stands for firebase-firestore's exception (the library is not served here): a FirebaseException with a code.
package com.google.firebase.firestore

import com.google.firebase.FirebaseException

class FirebaseFirestoreException(message: String, val code: Code) : FirebaseException(message) {
    enum class Code { UNKNOWN, UNAVAILABLE }
}
