// Stands for firebase-firestore's bundle reader and load task (not served here): a bundle read whole from its stream,
// and the task its loading completes.
package com.google.firebase.firestore.bundle

import java.io.InputStream

class BundleReader(private val input: InputStream) {
    /** The bundle's bytes as text. */
    fun read(): String = input.bufferedReader().use { it.readText() }
}
