// Stands for firebase-firestore's client-side steps (not served here): the user change, bundle loading, writes and
// named queries, and the muted event listener. There is no sync engine or local store behind the stand-in.
package com.google.firebase.firestore.core

import android.util.Log
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.auth.User
import com.google.firebase.firestore.bundle.BundleReader
import com.google.firebase.firestore.LoadBundleTask
import com.google.firebase.firestore.util.AsyncQueue
import java.util.concurrent.atomic.AtomicBoolean

/** The first signed-in user completes [firstUserTask]; a later change of user is logged on the client's queue. */
@Suppress("UNCHECKED_CAST")
fun FirestoreClient.onUserChanged(
    client: FirestoreClient,
    firstUser: AtomicBoolean,
    firstUserTask: TaskCompletionSource<*>,
    queue: AsyncQueue,
    user: User,
) {
    if (firstUser.compareAndSet(false, true)) {
        (firstUserTask as TaskCompletionSource<Any?>).setResult(user)
    } else {
        queue.enqueueAndForget { Log.d("FirestoreClient", "Credential changed. Current user: ${user.uid}") }
    }
}

/** Loads a bundle: with no local store to keep its documents, the load ends as soon as it is read. */
fun FirestoreClient.loadBundle(client: FirestoreClient, reader: BundleReader, task: LoadBundleTask) {
    task.setResult(reader.read())
}

/** Writes [mutations]: with no backend behind the stand-in, the write is accepted at once. */
@Suppress("UNCHECKED_CAST")
fun FirestoreClient.writeMutations(client: FirestoreClient, mutations: List<*>, source: TaskCompletionSource<*>) {
    (source as TaskCompletionSource<Any?>).setResult(null)
}

/** Looks up a bundle's named query: the stand-in keeps no bundles, so none is found (null). */
@Suppress("UNCHECKED_CAST")
fun FirestoreClient.getNamedQuery(client: FirestoreClient, queryName: String, source: TaskCompletionSource<*>) {
    (source as TaskCompletionSource<Any?>).setResult(null)
}

/** Hands an event to its listener unless the listener was muted. */
class AsyncEventListener<T>(private val listener: (T?, FirebaseFirestoreException?) -> Unit) {
    @Volatile
    @JvmField
    var muted = false

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun deliver(instance: AsyncEventListener<*>, value: Any?, error: FirebaseFirestoreException?) {
            val target = instance as AsyncEventListener<Any?>
            if (!target.muted) target.listener(value, error)
        }
    }
}
