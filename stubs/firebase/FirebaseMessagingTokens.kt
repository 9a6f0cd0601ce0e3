// Stands for FirebaseMessaging's package-private token call and transport-factory holder (firebase-messaging):
// the members the app's getToken task reads.
package com.google.firebase.messaging

object FirebaseMessagingTokens {
    @JvmStatic
    fun blockingGetToken(messaging: FirebaseMessaging): String? = messaging.blockingGetToken()

    @JvmStatic
    fun transportFactory(): Any? = FirebaseMessaging.transportFactory
}
