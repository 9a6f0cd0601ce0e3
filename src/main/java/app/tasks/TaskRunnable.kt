package app.tasks

import android.app.NotificationManager
import android.content.Context
import android.os.Binder
import android.util.Log
import androidx.camera.core.CameraControl.OperationCanceledException
import androidx.fragment.app.o0_2
import androidx.fragment.app.y0_2
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.HashSet
import x.h0_2
import x.k0_2

// mode selects which of the bundled tasks runs
class TaskRunnable(
    val mode: Int,
    val firstArg: Any?,
    val secondArg: Any?,
    val flag: Boolean
) : Runnable {

    constructor(c: y0_2, d: y0_2, b: Boolean, e: j0.e_2?) : this(1, c, d, b)

    override fun run() {
        when (mode) {
            0 -> {
                val c = firstArg as Context
                val b = flag
                val d = secondArg as TaskCompletionSource<Any?>
                try {
                    val callingUid = Binder.getCallingUid()
                    if (callingUid != c.applicationInfo.uid) {
                        Log.e("FirebaseMessaging", "error configuring notification delegate for package " + c.packageName)
                    } else {
                        val prefs = l4.e_2.v(c)
                        val editor = prefs.edit()
                        editor.putBoolean("proxy_notification_initialized", true)
                        editor.apply()
                        
                        val notificationManager = c.getSystemService(NotificationManager::class.java)
                        if (b) {
                            A2.e_2.o(notificationManager)
                        } else {
                            if ("com.google.android.gms" == notificationManager.getNotificationDelegate()) {
                                A2.e_2.w(notificationManager)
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
                
                val c1 = c.c
                val c2 = d.c
                val a = o0_2.a
                
                if (b) {
                    c2.enterTransitionCallback
                } else {
                    c1.enterTransitionCallback
                }
            }

            else -> {
                val c = firstArg as k0_2
                val b = flag
                val d = secondArg as l0.i_2

                val a = c.a
                val t = c.t
                (a.a.b as HashSet<Any?>).remove(t) // Hapus callback lama

                c.s = b
                if (!c.d) {
                    val exception = OperationCanceledException("Camera is not active.")
                    d.b(exception)
                } else {
                    val x1 = c.a.x()
                    val h0 = h0_2(c, x1, d)
                    c.t = h0
                    c.a.a(h0) // Daftarkan callback baru
                }
            }
        }
    }
}
