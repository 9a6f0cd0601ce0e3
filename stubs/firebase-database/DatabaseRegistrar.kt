// Stands for firebase-database (not served here): its registrar's component factory, which makes the per-app
// holder of database instances (FirebaseDatabaseComponent) from the container's FirebaseApp.
package com.google.firebase.database

import com.google.firebase.FirebaseApp
import com.google.firebase.components.ComponentContainer

class DatabaseRegistrar {
    companion object {
        fun newComponent(container: ComponentContainer) = FirebaseDatabaseComponent(container.get(FirebaseApp::class.java))
    }
}

class FirebaseDatabaseComponent(val app: FirebaseApp)
