/*
 * Dispatches on actionId to one of many small jobs; each branch casts target and payload to the
 * types it expects, so a wrong pairing of id and arguments fails with a cast exception at run
 * time. Branches cover focusing the profile name field, chaining a serial executor, forwarding
 * Sentry scope changes to NDK and persisting observers, opening a condition after an audio manager
 * lookup, background state transforms, network type detection, applying player playback info
 * updates and camera callback bookkeeping. Branch 21 registers a receiver whose factory builds
 * id-22 instances, so those two branches work as a pair. An instance holds nothing beyond its
 * three constructor values.
 */
package app.auth

import androidx.camera.core.impl.ImageReaderProxy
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
import androidx.appcompat.app.SerialExecutor
import camera.Camera2CameraImpl
import camera.CaptureCallbacks
import camera.ResultWaiter
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.media3.common.Timeline
import androidx.media3.common.audio.AudioManagerCompat
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.BackgroundThreadStateHandler
import androidx.media3.common.util.ConditionVariable
import androidx.media3.common.util.NetworkTypeUpdater
import playback.PlaybackInfoHandler
import com.google.common.base.Function
import io.sentry.Sentry
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.selects.SelectInstance
import playback.PlaybackSession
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

/**
 * The opt-in is needed for the SelectInstance.trySelect call in branch 18.
 */
@OptIn(InternalCoroutinesApi::class)
public class MultiActionRunnable(
    public val actionId: Int,
    public val target: Any?,
    public val payload: Any?
) : Runnable {

    override fun run() {
        // Ids not listed here, including negative ones or ones above 28, fall to the else branch
        // and are treated as removing a ResultWaiter.
        when (actionId) {
            // Focus the name input and show the keyboard
            1, 0 -> {
                // Target must be the binding and payload the activity; swapping them fails the
                // cast.
                val binding = target as LoginFieldsBinding
                val activity = payload as EditProfileActivity
                val nameInput = binding.inputName
                nameInput.requestFocus()
                // Puts the cursor after the last character; null or empty text gives position 0.
                nameInput.setSelection(nameInput.text?.length ?: 0)
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Focus is requested first because the keyboard is shown for the view passed in;
                // SHOW_IMPLICIT is only a request.
                imm.showSoftInput(nameInput, InputMethodManager.SHOW_IMPLICIT)

            }
            2 -> {
                val executor = target as SerialExecutor
                val task = payload as Runnable
                try {
                    task.run()
                } finally {
                    // Runs in finally so the executor schedules its next task even when this task
                    // throws.
                    executor.scheduleNext()
                }
            }

            // Sentry Telemetries
            // 3: the collector's handler thread fetches the Choreographer (logging to its logger when it cannot)
            3 -> { (target as SentryFrameMetricsCollector).prepare() }
            // A null payload is accepted through the nullable cast and is forwarded together with
            // the current scope.
            4 -> { (target as NdkScopeObserver).setTrace(payload as SpanContext?, Sentry.getCurrentScopes().scope) }
            5 -> { (target as NdkScopeObserver).addBreadcrumb(payload as Breadcrumb) }
            6 -> { (target as NdkScopeObserver).setUser(payload as User?) }
            // Here the roles swap: the strategy comes in payload and the file to delete comes in
            // target.
            7 -> { (payload as BufferCaptureStrategy).deleteFile(target as File) }
            8 -> { (payload as ReplayExecutorService).runSafely(target as Runnable) }

            // Sentry Persistence & Scope
            9 -> { (target as PersistingScopeObserver).setReplayId(payload as SentryId) }
            10 -> { (target as PersistingScopeObserver).setContexts(payload as Contexts) }
            11 -> { (target as PersistingScopeObserver).setTransaction(payload as String?) }
            12 -> { (target as PersistingScopeObserver).setUser(payload as User?) }
            13 -> { (target as PersistingScopeObserver).setLevel(payload as SentryLevel?) }
            // Target is cast only to check its type. Any Throwable from the payload task is logged
            // at ERROR through the current scopes' logger and is not rethrown, so the calling
            // thread keeps running.
            14 -> { target as PersistingScopeObserver; try { (payload as Runnable).run() } catch (e: Throwable) { Sentry.getCurrentScopes().options.logger.log(SentryLevel.ERROR, "Serialization task failed", e) } }
            15 -> { (target as PersistingScopeObserver).setRequest(payload as Request?) }
            16 -> { (target as PersistingScopeObserver).setBreadcrumbs(payload as Collection<Breadcrumb>) }
            17 -> { (target as PersistingScopeObserver).addBreadcrumb(payload as Breadcrumb) }
            18 -> {
                
                val holder = target as SelectInstance<*>
                // A null payload fails this cast, so a null result never reaches trySelect.
                val result = payload as Any
                val internalResult = Unit
                (holder as SelectInstance<*>).trySelect(result, internalResult) }

            // Audio
            19 -> { val context = target as Context
                val listener = payload as ConditionVariable
                // The returned manager is discarded. The lookup runs before open(), so threads
                // blocked on the ConditionVariable resume only after it completes.
                AudioManagerCompat.getAudioManager(context)
                listener.open()
            }

            // Media state update
            20 -> {
                val holder = target as BackgroundThreadStateHandler<Any?>
                val transformer = payload as Function<Any?, Any?>
                val oldState = holder.get()
                // If the transformer throws, the new state is never set and the held state stays
                // unchanged.
                val newState = transformer.apply(oldState)
                // Posted to the foreground only while the handler's thread is still alive
                holder.setStateInBackground(newState)
            }

            // Network Stack
            21 -> {
                val updater = target as NetworkTypeUpdater
                val netContext = payload as Context
                val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
                // The factory lambda gives the receiver an id-22 runnable bound to the receiver
                // and the broadcast context, which is where the network type is worked out.
                val networkReceiver = NetworkTypeUpdater.Receiver(updater) { receiver, ctx -> MultiActionRunnable(22, receiver, ctx) }
                netContext.registerReceiver(networkReceiver, filter) }
            22 -> {
                val receiver = target as NetworkTypeUpdater.Receiver
                val ctx = payload as Context
                val cb = receiver.updater as NetworkTypeUpdater

                // The safe cast turns a missing service into null, which maps to type 0 below
                // instead of throwing.
                val connectivityManager = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

                // Maps the active network to a code. No manager or a SecurityException gives 0,
                // and no connection gives 1. Wi-Fi gives 2, WiMAX 5, ethernet 7 and unknown types
                // 8. Mobile-like types (4 and 5 included) map by subtype: for example EDGE gives
                // 3, HSPA gives 4, subtype 13 gives 5, subtype 18 gives 2 and subtype 20 gives 9
                // on API 29 and up, otherwise 0.
                val networkType = run {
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

                // Only on API 31 and up with code 5 does the code go through the telephony
                // callback; every other result is reported directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && networkType == 5) {
                        try {
                        val telephonyManager = ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                        val callback = NetworkTypeUpdater.DisplayInfoCallback(cb)
                        val executors = cb.executor as Executor
                        // The callback is registered and then unregistered at once. A
                        // RuntimeException from either call falls back to reporting 5.
                        telephonyManager.registerTelephonyCallback(executors, callback)
                        telephonyManager.unregisterTelephonyCallback(callback)
                     } catch (e: RuntimeException) {
                        cb.updateNetworkType(5)
                        }
                } else {
                cb.updateNetworkType(networkType)
                }
                }

            // Base Player Execution
            23 -> {
                val player = target as PlaybackInfoHandler
                val update = payload as PlaybackInfoHandler.PlaybackInfoUpdate
                // Each update subtracts its acknowledged operations, and the update is applied
                // only when the pending count reaches zero. Earlier updates only record a
                // discontinuity.
                player.pendingOperationAcks -= update.operationAcks
                val pendingOperationAdded = player.pendingOperationAcks
                if (update.positionDiscontinuity) {
                    // The reason is kept on the player until an update is finally applied, so a
                    // discontinuity flagged by an earlier update is not lost.
                    player.pendingDiscontinuityReason = update.discontinuityReason
                    player.pendingDiscontinuity = true
                }
                if (pendingOperationAdded == 0) {
                    val newTimeline = (update.playbackInfo as PlaybackSession).timeline
                    
                    // A non-empty timeline becoming empty resets the masking position to index -1
                    // at 0 ms.
                    if (!player.playbackInfo.timeline.isEmpty && newTimeline.isEmpty) {
                        player.maskingWindowIndex = -1
                        player.maskingWindowPositionMs = 0L
                    }
                    
                    if (!newTimeline.isEmpty) {
                        val timelines = newTimeline as PlaybackInfoHandler.PlaylistTimeline
                        val timelineList = Arrays.asList(*timelines.timelines)
                        // Each child timeline is copied onto the snapshot at the same index;
                        // checkState throws IllegalStateException if the counts differ.
                        val result = timelineList.size == player.mediaSourceHolderSnapshots.size
                        Assertions.checkState(result)
                        for (i in 0 until timelineList.size) {
                            (player.mediaSourceHolderSnapshots[i] as PlaybackInfoHandler.MediaSourceHolderSnapshot).timeline = timelineList[i] as Timeline
                        }
                    }

                    // Starts at Long.MIN_VALUE + 1 and keeps that value unless a discontinuity
                    // computes a position below.
                    var positionDiscontinuityReason = -9223372036854775807L
                    var timelineChangeReason = true

                    val playbackInfo = update.playbackInfo as PlaybackSession
                    if (player.pendingDiscontinuity) {
                        // Same period and a requested position equal to the current position means
                        // nothing changed, so no discontinuity is reported.
                        if (playbackInfo.periodId == player.playbackInfo.periodId && playbackInfo.requestedContentPositionUs == player.playbackInfo.positionUs) {
                            timelineChangeReason = false
                        }
                        if (timelineChangeReason) {
                            if (!newTimeline.isEmpty && !playbackInfo.periodId.isAd()) {
                                val timeDiff = playbackInfo.periodId
                                val contentPos = playbackInfo.requestedContentPositionUs

                                val uid = timeDiff.periodUid
                                newTimeline.getPeriodByUid(uid, player.period)

                                // Converts the content position to a window position: 2,000,000 µs
                                // plus a period offset of 500,000 µs gives 2,500,000 µs.
                                positionDiscontinuityReason = contentPos + player.period.positionInWindowUs
                            } else {
                                positionDiscontinuityReason = playbackInfo.requestedContentPositionUs
                            }
                        }
                    } else {
                        timelineChangeReason = false
                    }
                    
                    // Cleared whether or not a discontinuity was reported, so the next update
                    // starts fresh.
                    player.pendingDiscontinuity = false
                    
                    player.updatePlaybackInfo(playbackInfo, 1, timelineChangeReason, player.pendingDiscontinuityReason, positionDiscontinuityReason, -1, false)
                }
                }

            // Camera listeners
            24 -> {
                val cam = target as CaptureCallbacks
                val oldListener = payload as CameraCaptureCallback
                val realListener = cam.cameraCaptureCallbackSet
                (realListener.callbacks as HashSet<Any?>).remove(oldListener)
                (realListener.callbackExecutors as ArrayMap<Any?, Any?>).remove(oldListener) }
            25 -> { val callbacks = target as CaptureCallbacks
                    val result = payload as TotalCaptureResult
                    val captured = HashSet<ResultWaiter>()
                    val listeners = callbacks.listeners as HashSet<ResultWaiter>
                    // Waiters that return true are collected first and removed after the loop,
                    // because removing from a HashSet while iterating it throws
                    // ConcurrentModificationException.
                    for (captureListener in listeners) {
                        if (captureListener.onCaptureResult(result)) { captured.add(captureListener) } }

                    val booleanValue = !captured.isEmpty()
                    // A waiter that returns false stays registered and sees the next capture
                    // result.
                    if (booleanValue) { listeners.removeAll(captured) } }
            26 -> {
                val eventListener = target as ImageReaderProxy.OnImageAvailableListener
                val stateEvent = payload as ImageReaderProxy
                eventListener.onImageAvailable(stateEvent)
            }
            27 -> {
                
                val surface = target as Surface
                val surfaceTexture = payload as SurfaceTexture
                // The Surface is released before the SurfaceTexture it draws into.
                surface.release()
                surfaceTexture.release() }

            // CameraX Operations
            28 -> {
                val registry = target as Camera2CameraImpl
                val operation = payload as String
                registry.debugLog("Use case $operation INACTIVE", null)
                // marks it inactive and drops it once it is no longer attached either
                registry.useCaseAttachState.setUseCaseInactive(operation)

                // The session config is rebuilt after the state change so the capture session
                // reflects the inactive use case.
                registry.updateCaptureSessionConfig()
            }
            else -> {
                val callbacks = target as CaptureCallbacks
                // The fallback branch removes this waiter from the listener set without running
                // it.
                val pair = payload as ResultWaiter
                (callbacks.listeners as HashSet<Any?>).remove(pair)
            }
        }
    }
}
