/*
 * Wraps one deferred callback in a single Runnable. A caller stores up to three arguments plus an
 * integer id, and run() casts those arguments to the types that id expects and performs that one
 * task. The tasks cover surface syncing, request monitoring, intent handling, observer removal,
 * HTTP callback delivery, surface rendering, emoji font loading, Firestore and async-queue calls,
 * Sentry replay work, playback queue tracking, capture callbacks, screen flash and focus metering.
 * The dispatcher keeps no state beyond its four constructor values, and each task reads or changes
 * only the objects passed in. The two secondary constructors fix the id at 8 or 10 for the two
 * render tasks.
 */
package app.clicks

import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback
import androidx.camera.core.Logger
import android.view.SurfaceControl
import android.window.SurfaceSyncGroup
import java.lang.Runnable
import android.util.ArrayMap
import android.util.Log
import android.util.Rational
import android.view.SurfaceView
import android.view.View
import androidx.camera.core.CameraControl.OperationCanceledException
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.LoadBundleTask
import com.google.firebase.firestore.bundle.BundleReader
import com.google.firebase.firestore.core.AsyncEventListener
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.core.loadBundle
import com.google.firebase.firestore.core.writeMutations
import com.google.firebase.firestore.core.getNamedQuery
import com.google.firebase.firestore.util.AsyncQueue
import io.sentry.IScope
import io.sentry.ReplayRecording
import io.sentry.SentryOptions
import io.sentry.SpanContext
import io.sentry.android.replay.ReplayCache
import io.sentry.android.replay.screenshot.PixelCopyStrategy
import io.sentry.android.replay.util.ReplayExecutors
import io.sentry.android.replay.util.PersistableLinkedList
import io.sentry.android.replay.viewhierarchy.ViewHierarchyNode
import io.sentry.cache.PersistingScopeObserver
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.Semaphore
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import androidx.camera.core.FocusMeteringAction
import app.http.ApiCall
import app.http.ApiCallback
import app.http.ApiResponse
import app.notification.internal.TaggedDelegate
import app.tasks.ServiceTaskHolder
import callbacks.SyncCallback
import camera.Camera2CapturePipeline
import camera.Camera2Control
import camera.CurrentPeriodFinder
import camera.FocusMeteringCallback
import camera.FocusMeteringControl
import camera.FocusMeteringTimeout
import camera.SensorArea
import checks.Checks
import android.view.AttachedSurfaceControl
import effects.EffectProcessor
import emoji.EmojiLoader
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import emoji.LoaderCallback
import androidx.emoji2.text.EmojiCompat.MetadataRepoLoader
import entries.EntryHandler
import androidx.camera.core.ImageCapture.ScreenFlashListener
import androidx.emoji2.text.DefaultEmojiCompatConfig
import androidx.emoji2.text.loader
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import com.google.firebase.messaging.EnhancedIntentService
import handlers.SurfaceReleaseListener
import com.google.common.collect.ImmutableList
import monitor.RequestListener
import monitor.RequestMonitor
import observers.ObserverOwner
import observers.ResultDelivery
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.media3.common.Timeline.Period
import playback.PlayerEvents
import androidx.media3.common.Player
import preview.SurfaceViewPreview
import processing.OutputTarget
import processing.SurfaceProcessor
import requests.RequestEntry
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.SurfaceOutput

/**
 * Runs one of several deferred tasks; [id] picks the task and [first], [second] and [third]
 * hold its arguments.
 */
class TaskDispatcher(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val id: Int,
) : Runnable {
    /**
     * Every branch begins by casting first, second and third, so arguments of the wrong type throw
     * ClassCastException only when run() executes, not at construction. Any id outside 0 through
     * 28, negatives included, falls into the focus-metering branch.
     */
    override fun run() {
        when (id) {
            // Case 0 adds the view's root surface control to a new sync group, runs the callback,
            // then applies an empty transaction on draw. When getRootSurfaceControl returns null,
            // nothing happens, and the callback is not run either.
            0    -> {
                val delegate = first as TaggedDelegate
                val surface = second as SurfaceView
                val callback = third as Runnable
                val scm = surface.getRootSurfaceControl()
                if (scm != null) {
                    val reroot = SurfaceSyncGroup("exo-sync-b-334901521")
                    // The group is stored on the delegate before the surface control is added to
                    // it.
                    delegate.delegate = reroot
                    val task = reroot.add(scm, SyncCallback(3))
                    Checks.check(task)
                    // The order is fixed: first add to the group, then run the callback, then
                    // apply the transaction.
                    callback.run()
                    // applyTransactionOnDraw ties the empty transaction to the next frame drawn by
                    // the root surface.
                    scm.applyTransactionOnDraw(SurfaceControl.Transaction())
                }
            }

            // Case 1 logs that the listener finished and removes the entry from the monitor's
            // pending list. remove drops the first equal element only, and does nothing if the
            // entry is absent.
            1    -> {
                val delegate = first as RequestMonitor
                val listener = second as RequestListener
                val callback = third as RequestEntry
                Log.d("RequestMonitor", "RequestListener ${listener} done ${delegate}")
                (delegate.pending as MutableList<Any?>).remove(callback)
            }

            // Case 2 completes the task source in finally, so waiters are released even if
            // handleIntent throws. The exception still propagates out of run after the result is
            // set.
            2    -> {
                val handler = first as EnhancedIntentService
                val intent = second as Intent
                val tcs = third as TaskCompletionSource<Void?>
                try {
                    handler.handleIntent(intent)
                } finally {
                    tcs.setResult(null)
                }
            }

            // Case 3 calls exactly one of onError and onResult. The results are cast even when an
            // error is reported, so third must still be a non-null List.
            3    -> {
                val t = first as Throwable?
                val delivery = second as ResultDelivery
                val results = third as List<*>

                if (t != null) {
                    delivery.callback.onError(t)
                } else {
                    delivery.callback.onResult(results)
                }
            }

            // Case 4 removes the observer from the LiveData of the first wrapper whose key equals
            // observerId; a null id matches a null key. LiveData.removeObserver requires the main
            // thread, so this case must run there.
            4    -> {
                val wrappers = first as ArrayList<ObserverOwner>
                val observer = second as androidx.lifecycle.Observer<Any?>
                val observerId = third as String?

                try {
                    // If no wrapper matches, or liveData returns null, the safe calls skip the
                    // removal. An IllegalArgumentException thrown here is swallowed.
                    val wrapper: ObserverOwner? =
                        wrappers.find { it.key() == observerId }
                    wrapper?.liveData()?.removeObserver(observer)
                } catch (ignored: IllegalArgumentException) {
                }
            }

            // Case 5 checks for cancellation at delivery time. A call canceled after its response
            // arrived still reports an IOException with the message Canceled, and the response,
            // which may be null, is dropped.
            5    -> {
                val e = first as ServiceTaskHolder
                val call = second as ApiCallback
                val response = third as ApiResponse?

                val c = e.apiCall as ApiCall

                if (c.isCanceled()) {
                    call.onFailure(c, IOException("Canceled"))
                } else {
                    call.onResponse(c, response)
                }
            }

            // Case 6 forwards the failure with no cancellation check; the throwable may be null.
            6    -> {
                val e = first as ServiceTaskHolder
                val call = second as ApiCallback
                val e1 = third as Throwable?

                val c = e.apiCall

                call.onFailure(c as ApiCall, e1)
            }

            // Case 7 runs r when the processor is released and d otherwise. The flag is read when
            // run executes, not when the dispatcher was built.
            7    -> {
                val e = first as SurfaceProcessor
                val r = second as Runnable
                val d = third as Runnable

                if (e.released) r.run() else d.run()
            }

            // Case 8 renders the output and then completes the completer with null. Only a
            // RuntimeException is routed to setException; other throwables propagate out of run
            // without touching the completer.
            8    -> {
                val delegate = first as SurfaceProcessor
                val command = second as SurfaceOutput
                val callback = third as Completer<Any?>

                try {
                    delegate.renderer.render(command)
                    callback.set(null)
                } catch (ex: RuntimeException) {
                    callback.setException(ex)
                }
            }

            // Case 9 passes the target and entry to the handler. The entry's key and value types
            // are not checked here.
            9    -> {
                val handler = first as EntryHandler
                val target = second as OutputTarget
                val entry = third as Map.Entry<*, *>

                handler.handleEntry(target, entry)
            }

            // Case 10 matches case 8 for an EffectProcessor: set(null) after a successful render,
            // setException for a RuntimeException.
            10   -> {
                val delegate = first as EffectProcessor
                val command = second as SurfaceOutput
                val callback = third as Completer<Any?>

                try {
                    delegate.renderer.render(command)
                    callback.set(null)
                } catch (ex: RuntimeException) {
                    callback.setException(ex)
                }
            }

            // Case 11 matches case 7, choosing the runnable by the effect processor's released
            // flag.
            11   -> {
                val delegate = first as EffectProcessor

                val r = second as Runnable
                val d = third as Runnable

                if (delegate.released) r.run() else d.run()
            }

            // Case 12 ends the view transition on the container before completing the effect, so
            // the view has left the transition state by the time completion runs. The third
            // argument must be an AnimationEffectInfo, even though only completeSpecialEffect is
            // used.
            12   -> {
                val fragmentManager = first as androidx.fragment.app.SpecialEffectsContainer
                val view = second as View
                val completionListener: androidx.fragment.app.SpecialEffectInfo = third as androidx.fragment.app.AnimationEffectInfo
                fragmentManager.container.endViewTransition(view)
                completionListener.completeSpecialEffect()
            }

            // Case 13 builds a font-request EmojiCompat config from the loader's context. It sets
            // the given executor as the loading executor and starts a metadata load that reports
            // to the handler through a LoaderCallback.
            13   -> {
                val initCallback = first as EmojiLoader
                val handler = second as MetadataRepoLoaderCallback
                val threadPoolExecutor = third as ThreadPoolExecutor
                try {
                    val fontsContractCompat = DefaultEmojiCompatConfig.create(initCallback.context)
                    // A null config means no font provider was found. Throwing sends that case
                    // down the same failure path as any other error.
                    if (fontsContractCompat == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }
                    (fontsContractCompat as FontRequestEmojiCompatConfig).apply {
                        // The executor is set while holding the config's monitor.
                        synchronized(this) {
                            setLoadingExecutor(threadPoolExecutor)
                        }
                    }
                    (fontsContractCompat.loader as MetadataRepoLoader).load(LoaderCallback(handler, threadPoolExecutor))
                } catch (throwable: Throwable) {
                    // On any failure the handler is told first, then the executor is shut down;
                    // already queued tasks may finish, but no new ones are accepted. On success
                    // the executor is left running for the loader.
                    handler.onFailed(throwable)
                    threadPoolExecutor.shutdown()
                }
            }

            // Case 14 passes the value, uncast, and the nullable error straight to deliver.
            14   -> {
                val instance = first as AsyncEventListener<*>
                val value = second
                val error = third as FirebaseFirestoreException?
                AsyncEventListener.deliver(instance, value, error)
            }

            // Case 15 forwards the client, the bundle reader and the result task to loadBundle.
            15   -> {
                val instance = first as FirestoreClient
                val bundleReader = second as BundleReader
                val resultTask = third as LoadBundleTask
                FirestoreClient.loadBundle(instance, bundleReader, resultTask)
            }

            // Case 16 forwards the client, a List whose element type is unchecked, and a task
            // source to writeMutations.
            16   -> {
                val instance = first as FirestoreClient
                val listenerIds = second as List<*>
                val completionSource = third as TaskCompletionSource<*>
                FirestoreClient.writeMutations(instance, listenerIds, completionSource)
            }

            // Case 17 forwards the client, a String and a task source to getNamedQuery.
            17   -> {
                val instance = first as FirestoreClient
                val timeoutMessage = second as String
                val source = third as TaskCompletionSource<*>
                FirestoreClient.getNamedQuery(instance, timeoutMessage, source)
            }

            // Case 18 forwards the command, the nullable Throwable array and the semaphore to
            // runSync.
            18   -> {
                val command = first as Runnable
                val failure = second as Array<Throwable?>
                val semaphore = third as Semaphore
                AsyncQueue.runSync(command, failure, semaphore)
            }

            // Case 19 forwards the callable, the executor and the task source to callTask.
            19   -> {
                val listener = first as Callable<*>
                val executor = second as Executor
                val completionSource = third as TaskCompletionSource<*>
                AsyncQueue.callTask(listener, executor, completionSource)
            }

            // Case 20 either turns down or adopts a camera surface request. If a surface was
            // already provided, the flag is cleared, and the request is invalidated and told that
            // no surface will come. Otherwise the request, its release listener and its resolution
            // are stored, completed is reset, and completion is attempted.
            20   -> {
                val appVM = first as SurfaceViewPreview
                val request = second as SurfaceRequest
                val callback = third as SurfaceReleaseListener
                val surfaceViewImpl = appVM.surfaceCallback
                // Any earlier pending work is cancelled first, in both branches.
                surfaceViewImpl.cancelPrevious()
                if (surfaceViewImpl.surfaceProvided) {
                    surfaceViewImpl.surfaceProvided = false
                    request.invalidate()
                    request.willNotProvideSurface()
                } else {
                    surfaceViewImpl.surfaceRequest = request
                    surfaceViewImpl.releaseListener = callback
                    val surfaceSize = request.resolution
                    surfaceViewImpl.targetSize = surfaceSize
                    surfaceViewImpl.completed = false
                    // When tryComplete fails, the holder is fixed to the requested resolution; a
                    // 1920 by 1080 request calls setFixedSize(1920, 1080). The log notes that the
                    // code waits for a new surface.
                    if (!surfaceViewImpl.tryComplete()) {
                        Logger.d(
                            "SurfaceViewImpl",
                            "Wait for new Surface creation."
                        )
                        val widthAndHeight = surfaceSize
                        val surfaceView = surfaceViewImpl.owner.surfaceView
                        surfaceView.getHolder().setFixedSize(widthAndHeight.width, widthAndHeight.height)
                    }
                }
            }

            // Case 21 forwards a single view-hierarchy node and the root view to captureNode.
            21   -> {
                val instance = first as PixelCopyStrategy
                val node = second as ViewHierarchyNode
                val rootView = third as View
                PixelCopyStrategy.captureNode(instance, node, rootView)
            }

            // Case 22 forwards the root view and a list of items to captureNodes.
            22   -> {
                val instance = first as PixelCopyStrategy
                val rootView = second as View
                val items = third as ArrayList<*>
                PixelCopyStrategy.captureNodes(instance, rootView, items)
            }

            // Case 23 forwards the command, the options and a tag String to runSafely.
            23   -> {
                val command = first as Runnable
                val options = second as SentryOptions
                val tag = third as String
                ReplayExecutors.runSafely(command, options, tag)
            }

            // Case 24 forwards the list, the recording and the replay cache to persist.
            24   -> {
                val instance = first as PersistableLinkedList
                val recording = second as ReplayRecording
                val cache = third as ReplayCache
                PersistableLinkedList.persist(instance, recording, cache)
            }

            // Case 25 sets the trace from the span context on the given scope.
            25   -> {
                val instance = first as PersistingScopeObserver
                val spanContext = second as SpanContext
                val scope = third as IScope
                instance.setTrace(spanContext, scope)
            }

            // Case 26 rebuilds the tracker's queue from the builder and updates it against the
            // player's current timeline.
            26   -> {
                val events = first as PlayerEvents
                val surface = second as ImmutableList.Builder<Any?>
                val resultComplete = third as MediaPeriodId?

                val pipeline = events.analytics
                val items = surface.build()
                val tracker = pipeline.queueTracker
                val player = pipeline.player

                tracker.queue = ImmutableList.copyOf(items)

                // When the queue is empty, playing and reading keep their previous values. When it
                // is not, the first item becomes playing, and resultComplete must be non-null or
                // the !! throws.
                if (!items.isEmpty()) {
                    tracker.playing = items.get(0) as MediaPeriodId
                    tracker.reading = resultComplete!!
                }
                // A current period that is already set is kept. Only a null current is recomputed
                // from the player, queue, playing and period.
                if (tracker.current as MediaPeriodId? == null) {
                    tracker.current = CurrentPeriodFinder.findCurrent(
                        player,
                        tracker.queue as ImmutableList<Any?>,
                        tracker.playing as MediaPeriodId?,
                        tracker.period as Period?,
                    )
                }
                // The update runs in every case, including an empty queue.
                tracker.update((player as Player).currentTimeline)
            }

            // Case 27 adds the capture callback to the session's callback set and maps it to its
            // executor. Adding the same callback again keeps one set entry and replaces its
            // executor.
            27   -> {
                val instance = first as Camera2Control
                val listener = second as Executor
                val tag = third as CameraCaptureCallback
                val sets = instance.sessionCallbacks
                (sets.callbacks as HashSet<Any?>).add(tag)
                (sets.callbackExecutors as ArrayMap<Any?, Any?>).put(tag, listener)
            }

            // Case 28 applies the screen-flash UI with a deadline of the current wall-clock time
            // plus 3000 ms. It passes the listener held in the reference, then completes the
            // completer with null once apply returns.
            28  -> {
                val instance = first as Camera2CapturePipeline
                val futureRef = second as AtomicReference<ScreenFlashListener>
                val completionSource = third as Completer<Any?>
                Logger.d("Camera2CapturePipeline", "ScreenFlashTask#preCapture: invoking applyScreenFlashUi")
                val durationMillis = TimeUnit.SECONDS.toMillis(3)
                instance.screenFlash.apply(System.currentTimeMillis() + durationMillis, futureRef.get())
                completionSource.set(null)
            }

            else -> {
                // The default branch starts a focus-and-metering action. The second argument is
                // the completer for the result, and the third is the action.
                val instance = first as FocusMeteringControl
                val surface = second as Completer<Any?>
                val executor = third as FocusMeteringAction

                // When the camera is inactive, the completer fails at once and no state is
                // changed.
                if (!instance.active) {
                    surface.setException(OperationCanceledException("Camera is not active."))
                    return
                }
                // All regions are mapped into the crop rectangle of the current zoom area.
                val sensorRect =
                    (instance.cameraControl.zoom.area as SensorArea).cropRect()
                // Without a stored ratio, the crop's width over its height is used; a 4000 by 3000
                // crop gives 4000/3000, which is 4/3.
                val aspectRatio =
                    if (instance.aspectRatio != null) {
                        instance.aspectRatio
                    } else {
                        val sensorRect =
                            (instance.cameraControl.zoom.area as SensorArea).cropRect()
                        Rational(sensorRect.width(), sensorRect.height())
                    }

                // Each list is capped by the camera's maximum region count for that mode, and a
                // missing key counts as 0. The final 1, 2 or 4 is passed through as given.
                val afRegions =
                    instance.toMeteringRegions(
                        executor.meteringPointsAf as List<*>,
                        (instance.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF) as Int?) ?: 0,
                        aspectRatio,
                        sensorRect,
                        1,
                    )
                val aeRegions =
                    instance.toMeteringRegions(
                        executor.meteringPointsAe as List<*>,
                        (instance.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE) as Int?) ?: 0,
                        aspectRatio,
                        sensorRect,
                        2,
                    )
                val awbRegions =
                    instance.toMeteringRegions(
                        executor.meteringPointsAwb as List<*>,
                        (instance.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB) as Int?) ?: 0,
                        aspectRatio,
                        sensorRect,
                        4,
                    )

                // If no AF, AE or AWB point survives conversion, the completer fails and all
                // earlier state, including a pending request, stays as it was.
                if (afRegions.isEmpty() && aeRegions.isEmpty() && awbRegions.isEmpty()) {
                    surface.setException(IllegalArgumentException("None of the specified AF/AE/AWB MeteringPoints is supported on this camera."))
                    return
                }
                (instance.cameraControl.resultCallback.listeners as HashSet<Any?>).remove(instance.resultListener)
                // A still-pending earlier request fails with a cancellation before this completer
                // takes its place.
                instance.pendingCompleter?.setException(OperationCanceledException("Cancelled by another startFocusAndMetering()"))
                instance.pendingCompleter = null
                (instance.cameraControl.resultCallback.listeners as HashSet<Any?>).remove(null)
                instance.autoCancelFuture?.cancel(true)
                instance.autoCancelFuture = null
                instance.pendingCompleter = surface

                val afRects = afRegions.toTypedArray()
                val aeRects = aeRegions.toTypedArray()
                val awbRects = awbRegions.toTypedArray()
                val scheduler = instance.scheduler
                val control = instance.cameraControl
                (control.resultCallback.listeners as HashSet<Any?>).remove(instance.resultListener)
                instance.autoCancelFuture?.cancel(true)
                instance.autoCancelFuture = null
                // The old timeout is cancelled along with the auto-cancel, so no earlier timer
                // remains scheduled against the new rectangles.
                instance.timeoutFuture?.cancel(true)
                instance.timeoutFuture = null
                instance.afRects = afRects
                instance.aeRects = aeRects
                instance.awbRects = awbRects

                val sessionUpdateId: Long
                // With AF regions, AF is marked in progress and triggered after the session config
                // update. Without them, AF counts as done and only the config is updated. Either
                // way the update id goes to the new result listener.
                if (afRects.size > 0) {
                    instance.afInProgress = true
                    instance.afDone = false
                    sessionUpdateId = control.updateSessionConfig()
                    instance.triggerAf(true)
                } else {
                    instance.afInProgress = false
                    instance.afDone = true
                    sessionUpdateId = control.updateSessionConfig()
                }
                // afState is reset before the new listener is added.
                instance.afState = 0
                // afModeAuto is true only when supportedAfMode returns 1 for a request of 1.
                val afModeAuto = control.supportedAfMode(1) == 1
                val resultListener = FocusMeteringCallback(instance, afModeAuto, sessionUpdateId)
                instance.resultListener = resultListener
                control.addResultListener(resultListener)

                // Each request gets a new sequence id so stale timeouts can be told apart.
                val sequenceId = instance.sequenceId + 1L
                instance.sequenceId = sequenceId
                // The timeout fires 5000 ms after the start and carries this request's sequence id
                // with 0 as its last argument.
                instance.timeoutFuture =
                    scheduler.schedule(FocusMeteringTimeout(instance, sequenceId, 0), 5000L, TimeUnit.MILLISECONDS)
                val autoCancelDuration = executor.autoCancelDurationInMillis
                // An auto-cancel timer is scheduled only for a positive duration, so 0 leaves the
                // future null as cleared above. A 3000 ms duration schedules it at 3 s, before the
                // 5 s timeout.
                if (autoCancelDuration > 0L) {
                    instance.autoCancelFuture =
                        scheduler.schedule(FocusMeteringTimeout(instance, sequenceId, 1), autoCancelDuration, TimeUnit.MILLISECONDS)
                }
            }
        }
    }

    /**
     * Builds the render task for a SurfaceProcessor, with the id fixed at 8.
     */
    constructor(
        delegate: SurfaceProcessor,
        command: SurfaceOutput,
        callback: Completer<Any?>,
    ) : this(delegate, command, callback, 8)

    /**
     * Builds the render task for an EffectProcessor, with the id fixed at 10.
     */
    constructor(
        env: EffectProcessor, command: SurfaceOutput, callback: Completer<Any?>,
    ) : this(env, command, callback, 10)
}
