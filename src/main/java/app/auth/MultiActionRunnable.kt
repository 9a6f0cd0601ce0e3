package app.auth

import K.E0_2
import K.G0_2
import K.S0_2
import android.content.Context
import android.content.IntentFilter
import android.graphics.SurfaceTexture
import android.hardware.camera2.TotalCaptureResult
import android.media.AudioManager
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import android.util.ArrayMap
import android.view.Surface
import android.view.inputmethod.InputMethodManager
import app.views.binding.LoginFieldsBinding
import lanvovan.melravo._superapp.activities.EditProfileActivity
import io.sentry.Breadcrumb
import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.SpanContext
import io.sentry.android.core.internal.util.SentryFrameMetricsCollector
import io.sentry.android.ndk.NdkScopeObserver
import io.sentry.android.replay.capture.BufferCaptureStrategy
import io.sentry.android.replay.util.ReplayExecutorService
import io.sentry.cache.PersistingScopeObserver
import io.sentry.protocol.Contexts
import io.sentry.protocol.Request
import io.sentry.protocol.SentryId
import io.sentry.protocol.User
import java.io.File
import java.util.Arrays
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.Executor

public class MultiActionRunnable(
    public val actionId: Int,
    public val target: Any?,
    public val payload: Any?
) : Runnable {

    override fun run() {
        when (actionId) {
            // Focus the name input and show the keyboard
            1, 0 -> {
                val binding = target as LoginFieldsBinding
                val activity = payload as EditProfileActivity
                val et_nama = binding.inputName
                et_nama.requestFocus()
                et_nama.setSelection(et_nama.text?.length ?: 0)
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(et_nama, InputMethodManager.SHOW_IMPLICIT)

            }
            2 -> {
                val executor = target as i.l_2
                val task = payload as Runnable
                try {
                    task.run()
                } finally {
                    executor.a()
                }
            }

            // Sentry Telemetries
            3 -> { SentryFrameMetricsCollector.a(target as SentryFrameMetricsCollector, payload as ILogger?) }
            4 -> { NdkScopeObserver.e(target as NdkScopeObserver, payload as SpanContext?) }
            5 -> { NdkScopeObserver.d(target as NdkScopeObserver, payload as Breadcrumb?) }
            6 -> { NdkScopeObserver.a(target as NdkScopeObserver, payload as User?) }
            7 -> { BufferCaptureStrategy.b(target as File, payload as BufferCaptureStrategy?) }
            8 -> { ReplayExecutorService.a(target as Runnable, payload as ReplayExecutorService?) }

            // Sentry Persistence & Scope
            9 -> { PersistingScopeObserver.f(target as PersistingScopeObserver, payload as SentryId?) }
            10 -> { PersistingScopeObserver.m(target as PersistingScopeObserver, payload as Contexts?) }
            11 -> { PersistingScopeObserver.h(target as PersistingScopeObserver, payload as String?) }
            12 -> { PersistingScopeObserver.c(target as PersistingScopeObserver, payload as User?) }
            13 -> { PersistingScopeObserver.k(target as PersistingScopeObserver, payload as SentryLevel?) }
            14 -> { PersistingScopeObserver.l(target as PersistingScopeObserver, payload as Runnable?) }
            15 -> { PersistingScopeObserver.i(target as PersistingScopeObserver, payload as Request?) }
            16 -> { PersistingScopeObserver.d(target as PersistingScopeObserver, payload as Collection<Breadcrumb>?) }
            17 -> { PersistingScopeObserver.n(target as PersistingScopeObserver, payload as Breadcrumb?) }
            18 -> {
                
                val holder = target as m9.i_2
                val result = payload as m9.b_2
                val internalResult = Unit
                (holder as m9.h_2).g(result, internalResult) }

            // Audio
            19 -> { val context = target as Context
                val listener = payload as s1.e_2
                q1.c_2.a = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
                listener.e()
            }

            // Media state update
            20 -> {
                val holder = target as E2.l_2
                val transformer = payload as w1.s_2
                val oldState = holder.f
                val newState = transformer.apply(oldState)
                holder.f = newState
                // Posted only while the handler's thread is still alive
                val update = s1.b_2(holder, newState, 1)
                val dispatcher = holder.d as s1.v_2
                if (dispatcher.a.looper.thread.isAlive) {
                    dispatcher.c(update)
                }
            }

            // Network Stack
            21 -> {
                val cls = target as s1.p_2
                val netContext = payload as Context
                val _filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
                val _receiver = A3.u(cls, 3)
                netContext.registerReceiver(_receiver, _filter) }
            22 -> {
                val receiver = target as A3.u
                val ctx = payload as Context
                val cb = receiver.b as s1.p_2

                val connectivityManager = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

                val sig = run {
                    if (connectivityManager == null) return@run 0
                    val netInfo = try {
                        connectivityManager.activeNetworkInfo
                    } catch (e: SecurityException) { return@run 0 }
                    if (netInfo == null || !netInfo.isConnected) return@run 1
                    when (netInfo.type) {
                        ConnectivityManager.TYPE_MOBILE, 4, 5 -> {
                            when (netInfo.subtype) {
                                TelephonyManager.NETWORK_TYPE_GPRS,
                                TelephonyManager.NETWORK_TYPE_EDGE -> 3
                                TelephonyManager.NETWORK_TYPE_UMTS,
                                TelephonyManager.NETWORK_TYPE_CDMA,
                                TelephonyManager.NETWORK_TYPE_EVDO_0,
                                TelephonyManager.NETWORK_TYPE_EVDO_A,
                                7,
                                TelephonyManager.NETWORK_TYPE_HSDPA,
                                TelephonyManager.NETWORK_TYPE_HSUPA,
                                TelephonyManager.NETWORK_TYPE_HSPA,
                                TelephonyManager.NETWORK_TYPE_IDEN,
                                12, 14, 15, 17 -> 4
                                13 -> 5
                                18 -> 2
                                20 -> if (Build.VERSION.SDK_INT >= 29) 9 else 0
                                else -> 6
                            }
                        }
                        ConnectivityManager.TYPE_WIFI -> 2
                        ConnectivityManager.TYPE_WIMAX -> 5
                        ConnectivityManager.TYPE_ETHERNET -> 7
                        else -> 8
                    }
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && sig == 5) {
                        try {
                        val telephonyManager = ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                        val callback = s1.n_2(cb)
                        val executors = cb.c as Executor
                        telephonyManager.registerTelephonyCallback(executors, callback)
                        telephonyManager.unregisterTelephonyCallback(callback)
                     } catch (e: RuntimeException) {
                        cb.f(5)
                        }
                } else {
                cb.f(sig)
                }
                }

            // Base Player Execution
            23 -> {
                val player = target as w1.z_2
                val update = payload as androidx.recyclerview.widget.L_2
                player.G0 -= update.c
                val pendingOperationAdded = player.G0
                if (update.d) {
                    player.H0 = update.e
                    player.I0 = true
                }
                if (pendingOperationAdded == 0) {
                    val newTimeline = (update.f as w1.W_2).a
                    
                    if (!player.h1.a.p() && newTimeline.p()) {
                        player.i1 = -1
                        player.j1 = 0L
                    }
                    
                    if (!newTimeline.p()) {
                        val timelines = newTimeline as w1.a0_2
                        val timelineList = Arrays.asList(*timelines.h)
                        val result = timelineList.size == player.n0.size
                        s1.a_2.i(result)
                        for (i in 0 until timelineList.size) {
                            (player.n0[i] as w1.y_2).b = timelineList[i] as p1.N_2
                        }
                    }

                    var positionDiscontinuityReason = -9223372036854775807L
                    var timelineChangeReason = true

                    val playbackInfo = update.f as w1.W_2
                    if (player.I0) {
                        if (playbackInfo.b == player.h1.b && playbackInfo.d == player.h1.s) {
                            timelineChangeReason = false
                        }
                        if (timelineChangeReason) {
                            if (!newTimeline.p() && !playbackInfo.b.b()) {
                                val timeDiff = playbackInfo.b
                                val contentPos = playbackInfo.d

                                val uid = timeDiff.a
                                newTimeline.g(uid, player.m0)

                                positionDiscontinuityReason = contentPos + player.m0.e
                            } else {
                                positionDiscontinuityReason = playbackInfo.d
                            }
                        }
                    } else {
                        timelineChangeReason = false
                    }
                    
                    player.I0 = false
                    
                    player.u0(playbackInfo, 1, timelineChangeReason, player.H0, positionDiscontinuityReason, -1, false)
                }
                }

            // Camera listeners
            24 -> {
                val cam = target as x.n_2
                val oldListener = payload as K.o_2
                val realListener = cam.y0
                (realListener.b as HashSet<Any?>).remove(oldListener)
                (realListener.c as ArrayMap<Any?, Any?>).remove(oldListener) }
            25 -> { val cls = target as B.g_2
                    val result = payload as TotalCaptureResult
                    val captured = HashSet<x.m_2>()
                    val listeners = cls.b as HashSet<x.m_2>
                    for (captureListener in listeners) {
                        if (captureListener.a(result)) { captured.add(captureListener) } }

                    val booleanValue = !captured.isEmpty()
                    if (booleanValue) { listeners.removeAll(captured) } }
            26 -> {
                val eventListener = target as E0_2
                val stateEvent = payload as G0_2
                eventListener.a(stateEvent)
            }
            27 -> {
                
                val surface = target as Surface
                val surfaceTexture = payload as SurfaceTexture
                surface.release()
                surfaceTexture.release() }

            // CameraX Operations
            28 -> {
                val registry = target as x.A_2
                val operation = payload as String
                registry.v("Use case $operation INACTIVE", null)
                val currentUseCase = registry.a.c as LinkedHashMap<String, S0_2>
                if (currentUseCase.containsKey(operation)) {
                    val useCaseState = currentUseCase[operation]!!
                    useCaseState.f = false
                    if (!useCaseState.e) { currentUseCase.remove(operation) } }

                registry.L()
            }
            else -> {
                val cls = target as x.n_2
                val pair = payload as x.M_2
                (cls.a.b as HashSet<Any?>).remove(pair)
            }
        }
    }
}
