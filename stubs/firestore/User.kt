// Stands for firebase-firestore's User (not served here): the signed-in user's id, null when signed out.
package com.google.firebase.firestore.auth

class User(val uid: String?)
