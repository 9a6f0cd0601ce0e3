/*
 * Bundles three unrelated background jobs in one Runnable, chosen by mode. Mode 0 records in
 * preferences that notification proxying was set up, then sets or clears the Google Play services
 * notification delegate, and completes a Task on every path. Mode 1 reports the end of a fragment
 * shared-element transition. Any other mode re-registers an external-flash capture listener and
 * settles a future. Mode 1 gets its shared-element map only through the secondary constructor;
 * with the primary constructor the map stays null and empty lists are reported.
 */
package app.tasks

import android.app.NotificationManager
import android.content.Context
import android.os.Binder
import android.util.Log
import androidx.camera.core.CameraControl.OperationCanceledException
import androidx.fragment.app.FragmentTransitionCallbacks
import androidx.fragment.app.FragmentOperation
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.HashSet
import camera.SessionUpdateListener
import camera.ExternalFlashAeControl

// mode selects which of the bundled tasks runs
class TaskRunnable(
    val mode: Int,
    val firstArg: Any?,
    val secondArg: Any?,
    val flag: Boolean
) : Runnable {

    /**
     * Only mode 1 reads this field, and it stays null unless the secondary constructor set it.
     */
    var sharedElements: androidx.collection.ArrayMap<String, android.view.View>? = null

    constructor(inOperation: FragmentOperation, outOperation: FragmentOperation, isPop: Boolean, elements: androidx.collection.ArrayMap<String, android.view.View>?) : this(1, inOperation, outOperation, isPop) {
        sharedElements = elements
    }

    override fun run() {
        when (mode) {
            0 -> {
                val context = firstArg as Context
                val enabled = flag
                @Suppress("UNCHECKED_CAST") val completion = secondArg as TaskCompletionSource<Any?>
                try {
                    // Setup proceeds only when the caller's uid is the app's own; a call from any
                    // other uid is only logged.
                    val callingUid = Binder.getCallingUid()
                    if (callingUid != context.applicationInfo.uid) {
                        Log.e("FirebaseMessaging", "error configuring notification delegate for package " + context.packageName)
                    } else {
                        val prefs = (context.applicationContext ?: context).getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
                        val editor = prefs.edit()
                        // apply saves asynchronously; the flag marks that setup ran, whether
                        // delegation was then turned on or off.
                        editor.putBoolean("proxy_notification_initialized", true)
                        editor.apply()
                        
                        val notificationManager = context.getSystemService(NotificationManager::class.java)
                        if (enabled) {
                            notificationManager.setNotificationDelegate("com.google.android.gms")
                        } else {
                            // When disabling, the delegate is cleared only if it currently is the
                            // one this code sets, so any other delegate is left untouched.
                            if ("com.google.android.gms" == notificationManager.getNotificationDelegate()) {
                                notificationManager.setNotificationDelegate(null)
                            }
                        }
                    }
                } finally {
                    // finally completes the task with null even if the uid check failed or a call
                    // threw, so waiters are released on every path; trySetResult does not throw if
                    // the task was already completed.
                    completion.trySetResult(null)
                }
            }
            
            1 -> {
                val inOperation = firstArg as FragmentOperation
                val outOperation = secondArg as FragmentOperation
                val isPop = flag
                
                val inFragment = inOperation.fragment
                val outFragment = outOperation.fragment
                val impl = FragmentTransitionCallbacks.PLATFORM_IMPL
                
                // On a pop the outgoing fragment's callback is used, otherwise the incoming one's;
                // if the callback is null, nothing is reported.
                val callback = if (isPop) {
                    FragmentTransitionCallbacks.enterTransitionCallback(outFragment)
                } else {
                    FragmentTransitionCallbacks.enterTransitionCallback(inFragment)
                }
                // A null map yields two empty lists; ArrayMap keys and values iterate in the same
                // index order, so each name lines up with its view.
                val names = ArrayList<String>(sharedElements?.keys.orEmpty())
                val views = ArrayList<android.view.View>(sharedElements?.values.orEmpty())
                callback?.onSharedElementEnd(names, views, null)
            }

            else -> {
                val flashControl = firstArg as ExternalFlashAeControl
                val enabled = flag
                @Suppress("UNCHECKED_CAST") val completer = secondArg as androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>

                val control = flashControl.control
                val oldListener = flashControl.sessionListener
                (control.callbacks.listeners as HashSet<Any?>).remove(oldListener) // Hapus callback lama

                // The mode is stored before the activity check, so it changes even when the future
                // then fails with OperationCanceledException.
                flashControl.externalFlashAeModeEnabled = enabled
                if (!flashControl.isActive) {
                    val exception = OperationCanceledException("Camera is not active.")
                    completer.setException(exception)
                } else {
                    // The completer is not settled here; it is handed to SessionUpdateListener
                    // together with the synchronous config update, and that listener is both
                    // stored and registered so the next run can remove it.
                    val configUpdate = flashControl.control.updateSessionConfigSynchronous()
                    val listener = SessionUpdateListener(flashControl, configUpdate, completer)
                    flashControl.sessionListener = listener
                    flashControl.control.addCaptureResultListener(listener) // Daftarkan callback baru
                }
            }
        }
    }
}
