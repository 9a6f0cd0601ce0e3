// Stands for firebase-firestore's transaction (not served here): the continuation of its commit.
package com.google.firebase.firestore.core

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object Transaction {
    fun commitResult(task: Task<Any?>): Task<Any?> =
        if (task.isSuccessful) Tasks.forResult(null) else Tasks.forException(task.exception!!)
}
