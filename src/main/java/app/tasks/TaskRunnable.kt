package app.tasks

import android.app.NotificationManager
import android.content.Context
import android.os.Binder
import android.util.Log
import androidx.camera.core.CameraControl.OperationCanceledException
import androidx.fragment.app.FragmentTransitionCallbacks as o0_2
import androidx.fragment.app.FragmentTransitionCallbacks
import androidx.fragment.app.FragmentOperation as y0_2
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.HashSet
import camera.SessionUpdateListener as h0_2
import camera.ExternalFlashAeControl as k0_2

// mode selects which of the bundled tasks runs
class TaskRunnable(
    val mode: Int,
    val firstArg: Any?,
    val secondArg: Any?,
    val flag: Boolean
) : Runnable {

    var sharedElements: androidx.collection.ArrayMap<String, android.view.View>? = null

    constructor(c: y0_2, d: y0_2, b: Boolean, e: androidx.collection.ArrayMap<String, android.view.View>?) : this(1, c, d, b) {
        sharedElements = e
    }

    override fun run() {
        when (mode) {
            0 -> {
                val c = firstArg as Context
                val b = flag
                @Suppress("UNCHECKED_CAST") val d = secondArg as TaskCompletionSource<Any?>
                try {
                    val callingUid = Binder.getCallingUid()
                    if (callingUid != c.applicationInfo.uid) {
                        Log.e("FirebaseMessaging", "error configuring notification delegate for package " + c.packageName)
                    } else {
                        val prefs = (c.applicationContext ?: c).getSharedPreferences("com.google.firebase.messaging", 0)
                        val editor = prefs.edit()
                        editor.putBoolean("proxy_notification_initialized", true)
                        editor.apply()
                        
                        val notificationManager = c.getSystemService(NotificationManager::class.java)
                        if (b) {
                            notificationManager.setNotificationDelegate("com.google.android.gms")
                        } else {
                            if ("com.google.android.gms" == notificationManager.getNotificationDelegate()) {
                                notificationManager.setNotificationDelegate(null)
                            }
                        }
                    }
                } finally {
                    d.trySetResult(null)
                }
            }
            
            1 -> {
                val c = firstArg as y0_2
                val d = secondArg as y0_2
                val b = flag
                
                val c1 = c.fragment
                val c2 = d.fragment
                val a = o0_2.PLATFORM_IMPL
                
                val callback = if (b) {
                    FragmentTransitionCallbacks.enterTransitionCallback(c2)
                } else {
                    FragmentTransitionCallbacks.enterTransitionCallback(c1)
                }
                val names = ArrayList<String>(sharedElements?.keys.orEmpty())
                val views = ArrayList<android.view.View>(sharedElements?.values.orEmpty())
                callback?.onSharedElementEnd(names, views, null)
            }

            else -> {
                val c = firstArg as k0_2
                val b = flag
                @Suppress("UNCHECKED_CAST") val d = secondArg as androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>

                val a = c.control
                val t = c.sessionListener
                (a.callbacks.listeners as HashSet<Any?>).remove(t) // Hapus callback lama

                c.externalFlashAeModeEnabled = b
                if (!c.isActive) {
                    val exception = OperationCanceledException("Camera is not active.")
                    d.setException(exception)
                } else {
                    val x1 = c.control.updateSessionConfigSynchronous()
                    val h0 = h0_2(c, x1, d)
                    c.sessionListener = h0
                    c.control.addCaptureResultListener(h0) // Daftarkan callback baru
                }
            }
        }
    }
}
