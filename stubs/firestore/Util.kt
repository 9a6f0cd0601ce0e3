// Stands for firebase-firestore's util package (not served here): Listener, Function and the void error transformer.
package com.google.firebase.firestore.util

import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.FirebaseFirestoreException

fun interface Listener<T> {
    fun onValue(value: T)
}

fun interface Function<T, R> {
    fun apply(input: T): R
}

object Util {
    /** A failed void task becomes a FirebaseFirestoreException; a successful one gives null. */
    fun voidErrorTransformer(task: Task<Any?>): Any? {
        if (!task.isSuccessful) {
            val e = task.exception
            throw e as? FirebaseFirestoreException
                ?: FirebaseFirestoreException(e?.message ?: "Operation failed", FirebaseFirestoreException.Code.UNKNOWN)
        }
        return null
    }
}
