// Stands for firebase-firestore's client (not served here): the callbacks it hands to its token provider and
// to the local-cache read.
package com.google.firebase.firestore.core

import com.google.android.gms.tasks.Task

object FirestoreClient {
    /** The app check token listener is registered empty: it only keeps the token refreshed. */
    fun onAppCheckTokenChanged(token: String) {}

    /** A document read from the local cache: the read's result (a failed read throws). */
    fun documentFromCache(task: Task<Any?>): Any? = task.result
}
