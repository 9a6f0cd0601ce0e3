// Stands for firebase-firestore's LoadBundleTask (not served here): the task a bundle load completes.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class LoadBundleTask {
    private val source = TaskCompletionSource<Any?>()
    val task: Task<Any?> get() = source.task

    fun setResult(result: Any?) = source.setResult(result)
}
