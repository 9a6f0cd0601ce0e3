package app.calendar

import android.content.Intent

/** Takes an intent handed on to it. */
fun interface IntentReceiver {
    fun handleIntent(intent: Intent?)
}
