// Stands for firebase-firestore's registrar (not served here): its component factory, which makes the per-app
// holder of Firestore instances (FirestoreMultiDbComponent) from the container's context and FirebaseApp.
package com.google.firebase.firestore

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.components.ComponentContainer

class FirestoreRegistrar {
    companion object {
        fun newComponent(container: ComponentContainer) =
            FirestoreMultiDbComponent(container.get(Context::class.java), container.get(FirebaseApp::class.java))
    }
}

class FirestoreMultiDbComponent(val context: Context, val app: FirebaseApp)
