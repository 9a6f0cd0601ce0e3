/*
 * Runs one of twenty-nine deferred actions, picked by an integer id, against an untyped target and
 * argument, so a single Runnable class can be posted to executors, handlers and UI threads. Each
 * branch casts the two fields to the types that id expects, and a mismatch throws a cast exception
 * when run() executes. Several capture branches chain into further instances: ids 13 and 15 post
 * ids 18 and 17 onto the callback executor. Ids 4, 19 and 22 take the target's own lock before
 * touching shared collections. Ids 23 and 27 block the calling thread.
 */
package app.clicks

import app.calendar.IntentReceiver
import com.google.firebase.remoteconfig.interop.rollouts.RolloutAssignment as RolloutAssignmentData
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState
import callbacks.ForwardingCallback
import camera.CameraEventHandler
import camera.CameraLifecycleTask
import camera.CameraSession
import androidx.camera.core.ImageProxy
import androidx.core.util.Preconditions
import camera.ResultHolder
import camera.SerialExecutor
import capture.CaptureCallbackHolder
import capture.CaptureRequestHolder
import capture.CaptureRequestRegistry
import capture.CaptureSessionState
import capture.CaptureTask
import androidx.core.util.Consumer
import app.dispatch.CallbackDispatcher
import core.DeferrableSurface
import core.DeferrableSurfaceHolder
import core.KeyHolder
import app.lifecycle.LifecycleObserverWrapper
import core.ObserverAdapter
import androidx.lifecycle.LifecycleOwner
import core.ObserverRegistration
import core.ValueHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.firebase.crashlytics.internal.metadata.UserMetadataRollouts
import results.ResultData
import androidx.camera.core.ImageCapture.OutputFileResults
import dispatch.DispatchTask
import dispatch.EventDispatcher
import events.PlaybackEvent
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import com.google.common.util.concurrent.ListenableFuture
import holders.RolloutHolder
import hosts.CallbackHost
import listeners.ResultListenerHolder
import observers.ObserverDelegate
import parsing.LiveValueSource
import photo.PhotoResultJob
import photo.ProfilePhotoJob
import player.PlayerMediaItem
import player.PlaylistSource
import player.VideoPlayerSession
import playlist.PlaylistBundle
import receivers.CaptureListener
import java.util.concurrent.Callable
import com.google.firebase.crashlytics.internal.metadata.RolloutAssignment
import service.ServiceTaskHolder
import com.google.firebase.crashlytics.internal.metadata.RolloutAssignmentList
import structures.LinkedEntry
import tasks.RunnableTask
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import androidx.camera.core.ImageCaptureException
import androidx.lifecycle.LiveData
import hosts.MediatorSource
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.lifecycleScope
import androidx.media3.ui.PlayerViewImages
import com.google.firebase.messaging.FirebaseMessagingTokens
import androidx.camera.core.Logger
import androidx.camera.core.impl.utils.Threads
import androidx.media3.ui.PlayerView
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import lanvovan.melravo._superapp.activities.CameraActivity
import java.util.concurrent.CountDownLatch

// The task id selects which deferred action run() performs on target and argument.
class TaskRunner(
    @JvmField val taskId: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Runnable {

    /**
     * The casts on the generic Consumer, Completer and TaskCompletionSource types are unchecked,
     * so a wrong element type fails only when a value is later used, not at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Any id outside 0 to 28, negative ids included, falls through to the final else branch
        // and is handled as a playback event.
        when (taskId) {
            0 -> {
                // Both values must be non-null; the !! operators throw a NullPointerException
                // rather than skipping the image update.
                val instance = target as PlayerView?
                val newBitmap = argument as Bitmap?
                PlayerViewImages.onImageAvailable(instance!!, newBitmap!!)
            }
            1 -> {
                var controller: VideoPlayerSession = target as VideoPlayerSession
                var item: PlayerMediaItem = argument as PlayerMediaItem

                // The media item's playlist URI is the key into the tracker's bundle map. A
                // missing bundle makes the cast to PlaylistBundle throw instead of doing nothing.
                var state = item.playlistUri
                ((controller.holder.value as PlaylistSource).tracker.bundles.get(state) as PlaylistBundle).reload(true)
            }
            2 -> {
                var model = target as PlaylistBundle
                var uri = argument as Uri?

                model.pending = false
                model.load(uri)
            }
            3 -> {
                var manager = target as ObserverDelegate
                var dispatcher = argument as CallbackDispatcher

                // The dispatcher receives the target delegate as its argument, so which callback
                // runs depends on the dispatcher.
                dispatcher.invoke(manager)
            }
            4 -> {
                var cameraSession = target as CameraSession
                var closeCompleter = argument as Completer<Any?>

                // Closing the session happens in a fixed order: clear the buffer bookkeeping,
                // release the request registry, stop the worker thread, and only then complete the
                // close future.
                var state = cameraSession.sessionState

                var buffers = state.buffers
                // All four collections and the counter are reset inside one lock, so another
                // thread holding that lock never sees a partly cleared state with a stale count.
                synchronized (buffers.lock) {
                    buffers.registered.clear()
                    buffers.pending.clear()
                    buffers.active.clear()
                    buffers.released.clear()
                    buffers.count = 0
                }

                state.registry.release()

                // With no handler thread, executor shutdown and looper quit are both skipped, yet
                // the completer below still fires.
                cameraSession.handlerThread?.let { looperThread ->
                    if (cameraSession.executor is SerialExecutor) {
                        (cameraSession.executor as SerialExecutor).shutdown()
                    }

                    // The serial executor is shut down before its looper thread quits, so it stops
                    // accepting work before the thread stops.
                    looperThread.quit()
                }
                // Completing with null tells whoever waits on the close future that teardown has
                // finished; it runs last so they only resume afterwards.
                closeCompleter.set(null)
            }
            5 -> {
                var running = target as CameraLifecycleTask
                var callbackDispatcher = argument as CallbackDispatcher

                callbackDispatcher.invoke(running)
            }
            6 -> {
                var handler = target as CameraEventHandler
                var event = argument as ResultHolder?

                handler.handle(event)
            }
            7 -> {
                var task = target as IntentReceiver
                var intent = argument as Intent?

                task.handleIntent(intent)
            }
            8 -> {
                var firebaseMessaging = target as FirebaseMessaging
                var tokenSource = argument as TaskCompletionSource<Any?>

                var holder = FirebaseMessagingTokens.transportFactory()

                // Any exception from the token fetch goes to setException, so the task always
                // completes with either a token or a failure.
                try {
                    tokenSource.setResult(FirebaseMessagingTokens.blockingGetToken(firebaseMessaging))
                } catch (e: Exception) {
                    tokenSource.setException(e)
                }
            }
            9 -> {
                var provider = target as Callable<*>
                var task = argument as TaskCompletionSource<Any?>

                // The callable's return value, null included, becomes the task result, and any
                // exception it throws becomes the task failure instead of escaping run().
                try {
                    task.setResult(provider.call())
                } catch (e: Exception) {
                    task.setException(e)
                }
            }
            10 -> {
                var valueConsumer: Consumer<Any?> = target as Consumer<Any?>
                valueConsumer.accept(argument)
            }
            11 -> {
                // The result, which may be null, is handed to the holder without any check here.
                var holder: ResultListenerHolder = target as ResultListenerHolder
                var bundle: ResultData? = argument as ResultData?
                holder.deliver(bundle)
            }
            12 -> {
                var holder = target as CaptureRequestHolder
                var shot = argument as ImageProxy
                var session = holder.session

                // The capture branches 12 to 15 each assert the main thread before reading or
                // changing session state.
                Threads.checkMainThread()
                // An aborted session still owns the delivered image, so it is closed here to
                // release its buffer instead of being passed on.
                if (session.aborted) {
                    shot.close()
                } else {
                    // The final result is accepted only after the capture-result future is done;
                    // otherwise checkState throws an IllegalStateException with this message.
                    Preconditions.checkState(session.captureResult.future.isDone(), "onImageCaptured() must be called before onFinalResult()")
                    session.markCompleted()

                    var callbacks = session.callbackHolder
                    // The image goes to the callback holder's own executor, so user callbacks run
                    // on that executor and not on the main thread.
                    callbacks.executor.execute(CaptureTask(callbacks, shot, 1))
                }
            }
            13 -> {
                var item = target as CaptureRequestHolder
                var value = argument as OutputFileResults?
                var captureSession = item.session
                Threads.checkMainThread()
                // An aborted session drops the saved-file result silently: it is neither marked
                // completed nor forwarded.
                if (!captureSession.aborted) {
                    Preconditions.checkState(captureSession.captureResult.future.isDone(), "onImageCaptured() must be called before onFinalResult()")
                    captureSession.markCompleted()

                    val callbackTarget = captureSession.callbackHolder
                    // Forwarding uses id 18 on the callback executor, where the saved URI is
                    // turned into a photo job.
                    callbackTarget.executor.execute(TaskRunner(18, callbackTarget, value))
                }
            }
            14 -> {
                var holder = target as CaptureRequestHolder
                var bitmap = argument as Bitmap?
                var captureSession = holder.session
                Threads.checkMainThread()
                // This branch neither checks the capture-result future nor marks the session
                // completed; it only forwards the bitmap when the session is not aborted.
                if (!captureSession.aborted) {
                    val target = captureSession.callbackHolder
                    target.executor.execute(CaptureTask(target, bitmap, 2))
                }
            }
            15 -> {
                var requestHolder = target as CaptureRequestHolder
                var data = argument as ImageCaptureException?
                var session = requestHolder.session
                Threads.checkMainThread()
                // Errors follow the same rule as final results: the capture-result future must
                // already be done, and the error is passed to id 17 on the callback executor.
                if (!session.aborted) {
                    Preconditions.checkState(session.captureResult.future.isDone(), "onImageCaptured() must be called before onFinalResult()")
                    session.markCompleted()
                    Threads.checkMainThread()
                    var callbacks = session.callbackHolder
                    callbacks.executor.execute(TaskRunner(17, callbacks, data))
                }
            }
            16 -> {
                // The session is dropped from the registry's active requests, which may be null;
                // no other cleanup happens.
                var manager = target as CaptureRequestRegistry
                var session = argument as CaptureSessionState?
                manager.activeRequests.remove(session)
            }
            17 -> {
                // A missing callback is treated as a broken precondition and throws an
                // IllegalStateException instead of losing the error silently.
                var handler = target as CaptureCallbackHolder
                var error = argument as ImageCaptureException?
                var callback = handler.callback ?: throw IllegalStateException("One and only one callback is allowed.")
                callback.onError(error)
            }
            18 -> {
                var listener = target as CaptureCallbackHolder
                var value = argument as OutputFileResults

                var callback = listener.callback!!
                var activity = callback.owner as CameraActivity

                // When the saved result carries no URI, the activity's temp photo file is used as
                // a file URI instead.
                var photoUri = value.savedUri ?: Uri.fromFile(activity.tempPhotoFile)
                var type = activity.type
                // The activity type decides the path: "profile" gets a profile photo job plus a UI
                // update, and every other value, null included, gets the generic photo result job.
                if (type == "profile") {
                    var scope = activity.lifecycleScope
                    var defaultDispatcher = Dispatchers.Default
                    var context = Dispatchers.IO
                    var job = ProfilePhotoJob(null, photoUri, activity)
                    // The profile job runs on the IO dispatcher inside the activity's lifecycle
                    // scope, so it is cancelled with that lifecycle.
                    scope.launch(context, block = job)

                    activity.profilePhotoTaken = true

                    // The flag is set before the UI task is posted, so the posted task runs after
                    // profilePhotoTaken is already true.
                    activity.runOnUiThread(DispatchTask(29, activity, photoUri))
                } else {
                    var scope = activity.lifecycleScope
                    var job = PhotoResultJob(null, photoUri, activity)
                    // No context is given here, so the job runs on the lifecycle scope's own
                    // dispatcher.
                    scope.launch(block = job)
                }
            }
            19 -> {
                var holder = target as RolloutHolder
                var state = argument as RolloutsState
                var registry = holder.registry as UserMetadataRollouts

                var assignments = state.rolloutAssignments
                // Each incoming rollout assignment is copied into the Crashlytics form, keeping
                // rollout, variant, parameter key and template version.
                var formatted = assignments.map { element ->
                    var data = element as RolloutAssignmentData
                    var rolloutId = data.rolloutId
                    var variantId = data.variantId
                    var valueString = data.parameterValue
                    var parameterKey = data.parameterKey
                    var templateVersion = data.templateVersion

                    var encoder = RolloutAssignment.ROLLOUT_ASSIGNMENT_JSON_ENCODER
                    // Values longer than 256 characters are cut: a 300-character value keeps its
                    // first 256 characters, and a value of 256 or fewer stays as it is.
                    if (valueString.length > 256) {
                        valueString = valueString.substring(0, 256)
                    }
                    RolloutAssignment.create(rolloutId, parameterKey, valueString, variantId, templateVersion)
                }

                var store = registry.rolloutStore as RolloutAssignmentList
                // The update and the read of the list both happen under the store's lock, so the
                // list submitted for writing matches the update just made.
                synchronized(store) {
                    var committed: Boolean = (registry.rolloutStore as RolloutAssignmentList).updateRolloutAssignmentList(formatted)
                    // A disk write is queued only when the update reports a change; otherwise
                    // nothing is persisted.
                    if (committed) {
                        var active = (registry.rolloutStore as RolloutAssignmentList).getRolloutAssignmentList()
                        (registry.executors as CrashlyticsWorkers).diskWrite.submit(DispatchTask(17, registry, active))
                    }
                }

                // Level 3 is Log.DEBUG, so the message is written only when debug logging is
                // enabled for the tag.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null)
                }
            }
            20 -> {
                // The observer is removed from the registration target's lifecycle; a null
                // observer throws at the !!.
                var lifecycle = target as ObserverRegistration
                var owner = argument as LifecycleObserver?
                lifecycle.target().lifecycle.removeObserver(owner!!)
            }
            21 -> {
                // The wrapper is added to the owner's lifecycle, and a null wrapper throws at the
                // !!.
                val lifecycleOwner = target as LifecycleOwner
                val event = argument as LifecycleObserverWrapper?
                lifecycleOwner.lifecycle.addObserver(event!!)
            }
            22 -> {
                var listener = target as DeferrableSurfaceHolder
                var registration = argument as ObserverRegistration?
                synchronized(listener.lock) {
                    // The registration is removed under the holder's lock so that concurrent
                    // removals agree on when the list becomes empty.
                    listener.registrations.remove(registration)
                    // Once the last registration is gone, the completer is completed with null and
                    // both completer and future are cleared, so a later registration needs new
                    // ones.
                    if (listener.registrations.isEmpty()) {
                        listener.completer!!.set(null)
                        listener.completer = null
                        listener.future = null
                    }
                }
            }
            23 -> {
                var item = target as DeferrableSurface
                var trace = argument as String?
                try {
                    // get() blocks the running thread until the surface's termination future
                    // finishes.
                    item.terminationFuture.get()

                    // On normal termination the global active-surface count drops by one, and the
                    // new value is logged with the total count.
                    item.debugLog(DeferrableSurface.activeCount.decrementAndGet(), DeferrableSurface.totalCount.get(), "Surface terminated")
                } catch (e: Exception) {
                    // The trace string from the argument goes into the log so that the place the
                    // surface was made can be found.
                    Logger.e("DeferrableSurface", "Unexpected surface termination for $item\nStack Trace:\n$trace")

                    // The closed flag and use count are read under the surface's lock, and the
                    // exception is rethrown as an IllegalArgumentException with the original cause
                    // attached.
                    synchronized(item.lock) {
                        val stringformat = String.format(
                            "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", item, item.closed, item.useCount
                        )
                        throw IllegalArgumentException(stringformat, e)
                    }
                }
            }
            24 -> {
                var entry = target as Map.Entry<*, *>
                var valueHolder: ValueHolder = argument as ValueHolder

                // The entry's key must be a KeyHolder and is updated with the value held by the
                // argument.
                var key: KeyHolder = entry.key as KeyHolder

                key.update(valueHolder.value)
            }
            25 -> {
                var target = target as LiveValueSource
                var consumer = argument as Consumer<Any?>

                // The LiveData's current value is read once, without observing.
                var liveData = target.valueSource as LiveData<*>
                with(liveData.value as ValueHolder?) {

                    // When the LiveData holds no value the consumer is not called; otherwise it
                    // gets the inner value, which may be null.
                    when (this) {
                        null -> null
                        else -> {
                            var current = this.value
                            consumer.accept(current)
                        }
                    }
                }
            }
            26 -> {
                var owner = target as CallbackHost
                var source = argument as LiveData<Any?>?

                var forwarding = ForwardingCallback(owner, 7)

                // A new forwarding callback and adapter are built on every run, and the adapter is
                // the identity compared against any existing entry below.
                var adapter = ObserverAdapter(forwarding, 1)
                // A null source is rejected with a NullPointerException before the source list is
                // touched.
                if (source == null) {
                    throw NullPointerException("source cannot be null")
                }
                var wrapper = MediatorSource(source, adapter)

                var sources = owner.sources
                var entry = sources.find(source)

                // An unknown source is appended to the tail of the owner's doubly linked list and
                // yields null; a known source yields its stored wrapper.
                var existingObserver = when (entry) {
                    null -> {
                        // append a new entry at the tail of the linked source list
                        var newEntry = LinkedEntry(source, wrapper)
                        // The size is incremented before linking, whichever branch then links the
                        // entry.
                        sources.size++
                        var last = sources.tail
                        // An empty list has no tail, so the new entry becomes both head and tail.
                        if (last == null) {
                            sources.head = newEntry
                            sources.tail = newEntry
                        } else {
                            last.next = newEntry
                            newEntry.previous = last
                            sources.tail = newEntry
                        }
                        null
                    }
                    else -> entry.value
                }

                // An existing entry whose observer is not this adapter throws an
                // IllegalArgumentException.
                var existing = existingObserver as MediatorSource?
                if ((existing != null) && (existing.observer !== adapter))
                    throw IllegalArgumentException("This source was already added with the different observer")

                // Observation starts only for a newly added source and only while the owner's
                // activeCount is positive.
                if ((existing != null) || (owner.activeCount <= 0))
                    return
                
                // observeForever is called with the wrapper, so the source stays observed until it
                // is removed.
                source.observeForever(wrapper)
            }
            27 -> {
                var worker = target as RunnableTask 
                var latch = argument as CountDownLatch 
                // The latch is counted down in finally, so a thread waiting on it is released even
                // when the worker throws.
                try {
                    worker.run()
                } finally {
                    latch.countDown()
                }
            }
            28 -> {
                var task = target as Completer<Any?>
                var pendingFuture = argument as ListenableFuture<*>

                // The completer is completed with null before the pending future is cancelled with
                // interruption allowed.
                task.set(null)
                pendingFuture.cancel(true)
            }
            else -> {
                // The service must be an EventDispatcher; the event, which may be null, is passed
                // straight to its listener.
                var dispatcher: ServiceTaskHolder = target as ServiceTaskHolder
                var item: PlaybackEvent? = argument as PlaybackEvent?

                var holder = dispatcher.service as EventDispatcher
                holder.listener.onEvent(item)
            }
        }
    }
}
