package app.clicks

import app.calendar.IntentReceiver
import com.google.firebase.remoteconfig.interop.rollouts.RolloutAssignment as RolloutAssignmentData
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState as RolloutStateSnapshot
import callbacks.ForwardingCallback
import camera.CameraEventHandler
import camera.CameraLifecycleTask
import camera.CameraSession
import androidx.camera.core.ImageProxy as ImageProxyHolder
import androidx.core.util.Preconditions as Preconditions2
import camera.ResultHolder
import camera.SerialExecutor
import capture.CaptureCallbackHolder
import capture.CaptureRequestHolder
import capture.CaptureRequestRegistry
import capture.CaptureSessionState
import capture.CaptureTask
import androidx.core.util.Consumer as ValueConsumer
import app.dispatch.CallbackDispatcher
import core.DeferrableSurface
import core.DeferrableSurfaceHolder
import core.KeyHolder
import app.lifecycle.LifecycleObserverWrapper
import core.ObserverAdapter
import androidx.lifecycle.LifecycleOwner as ObserverOwner
import core.ObserverRegistration
import core.ValueHolder
import kotlinx.coroutines.Dispatchers as CoroutineDispatchers
import kotlinx.coroutines.launch
import com.google.firebase.crashlytics.internal.metadata.UserMetadataRollouts
import results.ResultData
import androidx.camera.core.ImageCapture.OutputFileResults as TaggedDelegate
import dispatch.DispatchTask
import dispatch.EventDispatcher
import events.PlaybackEvent
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers
import androidx.core.util.Consumer as ConsumerHolder
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer as Completers
import com.google.common.util.concurrent.ListenableFuture as SafeFuture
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
import java.util.concurrent.Callable as ResultProvider
import com.google.firebase.crashlytics.internal.metadata.RolloutAssignment
import com.google.firebase.crashlytics.internal.metadata.RolloutAssignment as RolloutAssignmentJson
import kotlinx.coroutines.Dispatchers as BackgroundScheduler
import service.ServiceTaskHolder
import com.google.firebase.crashlytics.internal.metadata.RolloutAssignmentList as RolloutStore
import structures.LinkedEntry
import tasks.RunnableTask
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import androidx.camera.core.ImageCaptureException
import androidx.lifecycle.LiveData as I_2
import hosts.MediatorSource as L_2
import androidx.lifecycle.LiveData as N_2
import androidx.lifecycle.LifecycleObserver as O_2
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

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (taskId) {
            0 -> {
                val instance = target as PlayerView?
                val newBitmap = argument as Bitmap?
                PlayerViewImages.onImageAvailable(instance!!, newBitmap!!)
            }
            1 -> {
                var controller: VideoPlayerSession = target as VideoPlayerSession
                var item: PlayerMediaItem = argument as PlayerMediaItem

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

                dispatcher.invoke(manager)
            }
            4 -> {
                var stream = target as CameraSession
                var sess = argument as Completers<Any?>

                var state = stream.sessionState

                var buffers = state.buffers
                synchronized (buffers.lock) {
                    buffers.registered.clear()
                    buffers.pending.clear()
                    buffers.active.clear()
                    buffers.released.clear()
                    buffers.count = 0
                }

                state.registry.release()

                stream.handlerThread?.let { ctrl ->
                    if (stream.executor is SerialExecutor) {
                        (stream.executor as SerialExecutor).shutdown()
                    }

                    ctrl.quit()
                }
                sess.set(null)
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
                var tic = target as FirebaseMessaging
                var trierTask = argument as TaskCompletionSource<Any?>

                var holder = FirebaseMessagingTokens.transportFactory()

                try {
                    trierTask.setResult(FirebaseMessagingTokens.blockingGetToken(tic))
                } catch (e: Exception) {
                    trierTask.setException(e)
                }
            }
            9 -> {
                var provider = target as ResultProvider<*>
                var task = argument as TaskCompletionSource<Any?>

                try {
                    task.setResult(provider.call())
                } catch (e: Exception) {
                    task.setException(e)
                }
            }
            10 -> {
                var args: ConsumerHolder<Any?> = target as ConsumerHolder<Any?>
                args.accept(argument)
            }
            11 -> {
                var holder: ResultListenerHolder = target as ResultListenerHolder
                var bundle: ResultData? = argument as ResultData?
                holder.deliver(bundle)
            }
            12 -> {
                var holder = target as CaptureRequestHolder
                var shot = argument as ImageProxyHolder
                var session = holder.session

                Threads.checkMainThread()
                if (session.aborted) {
                    shot.close()
                } else {
                    Preconditions2.checkState(session.captureResult.future.isDone(), "onImageCaptured() must be called before onFinalResult()")
                    session.markCompleted()

                    var callbacks = session.callbackHolder
                    callbacks.executor.execute(CaptureTask(callbacks, shot, 1))
                }
            }
            13 -> {
                var item = target as CaptureRequestHolder
                var value = argument as TaggedDelegate?
                var ctrl = item.session
                Threads.checkMainThread()
                if (!ctrl.aborted) {
                    Preconditions2.checkState(ctrl.captureResult.future.isDone(), "onImageCaptured() must be called before onFinalResult()")
                    ctrl.markCompleted()

                    val ctrl2 = ctrl.callbackHolder
                    ctrl2.executor.execute(TaskRunner(18, ctrl2, value))
                }
            }
            14 -> {
                var holder = target as CaptureRequestHolder
                var trick = argument as Bitmap?
                var args = holder.session
                Threads.checkMainThread()
                if (!args.aborted) {
                    val target = args.callbackHolder
                    target.executor.execute(CaptureTask(target, trick, 2))
                }
            }
            15 -> {
                var ctrl = target as CaptureRequestHolder
                var data = argument as ImageCaptureException?
                var session = ctrl.session
                Threads.checkMainThread()
                if (!session.aborted) {
                    Preconditions2.checkState(session.captureResult.future.isDone(), "onImageCaptured() must be called before onFinalResult()")
                    session.markCompleted()
                    Threads.checkMainThread()
                    var callbacks = session.callbackHolder
                    callbacks.executor.execute(TaskRunner(17, callbacks, data))
                }
            }
            16 -> {
                var manager = target as CaptureRequestRegistry
                var session = argument as CaptureSessionState?
                manager.activeRequests.remove(session)
            }
            17 -> {
                var handler = target as CaptureCallbackHolder
                var error = argument as ImageCaptureException?
                var callback = handler.callback ?: throw IllegalStateException("One and only one callback is allowed.")
                callback.onError(error)
            }
            18 -> {
                var listener = target as CaptureCallbackHolder
                var value = argument as TaggedDelegate

                var callback = listener.callback!!
                var activity = callback.owner as CameraActivity

                var photoUri = value.savedUri ?: Uri.fromFile(activity.tempPhotoFile)
                var type = activity.type
                if (type == "profile") {
                    var scope = activity.lifecycleScope
                    var defaultDispatcher = CoroutineDispatchers.Default
                    var context = BackgroundScheduler.IO
                    var job = ProfilePhotoJob(null, photoUri, activity)
                    scope.launch(context, block = job)

                    activity.profilePhotoTaken = true

                    activity.runOnUiThread(DispatchTask(29, activity, photoUri))
                } else {
                    var scope = activity.lifecycleScope
                    var job = PhotoResultJob(null, photoUri, activity)
                    scope.launch(block = job)
                }
            }
            19 -> {
                var holder = target as RolloutHolder
                var state = argument as RolloutStateSnapshot
                var registry = holder.registry as UserMetadataRollouts

                var assignments = state.rolloutAssignments
                var formatted = assignments.map { element ->
                    var data = element as RolloutAssignmentData
                    var rolloutId = data.rolloutId
                    var variantId = data.variantId
                    var valueString = data.parameterValue
                    var parameterKey = data.parameterKey
                    var templateVersion = data.templateVersion

                    var encoder = RolloutAssignmentJson.ROLLOUT_ASSIGNMENT_JSON_ENCODER
                    if (valueString.length > 256) {
                        valueString = valueString.substring(0, 256)
                    }
                    RolloutAssignment.create(rolloutId, parameterKey, valueString, variantId, templateVersion)
                }

                var store = registry.rolloutStore as RolloutStore
                synchronized(store) {
                    var committed: Boolean = (registry.rolloutStore as RolloutStore).updateRolloutAssignmentList(formatted)
                    if (committed) {
                        var active = (registry.rolloutStore as RolloutStore).getRolloutAssignmentList()
                        (registry.executors as CrashlyticsWorkers).diskWrite.submit(DispatchTask(17, registry, active))
                    }
                }

                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null)
                }
            }
            20 -> {
                var lifecycle = target as ObserverRegistration
                var owner = argument as O_2?
                lifecycle.target().lifecycle.removeObserver(owner!!)
            }
            21 -> {
                val motionEvent = target as ObserverOwner
                val event = argument as LifecycleObserverWrapper?
                motionEvent.lifecycle.addObserver(event!!)
            }
            22 -> {
                var listener = target as DeferrableSurfaceHolder
                var registration = argument as ObserverRegistration?
                synchronized(listener.lock) {
                    listener.registrations.remove(registration)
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
                    item.terminationFuture.get()

                    item.debugLog(DeferrableSurface.activeCount.decrementAndGet(), DeferrableSurface.totalCount.get(), "Surface terminated")
                } catch (e: Exception) {
                    Logger.e("DeferrableSurface", "Unexpected surface termination for $item\nStack Trace:\n$trace")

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
                var menu: ValueHolder = argument as ValueHolder

                var key: KeyHolder = entry.key as KeyHolder

                key.update(menu.value)
            }
            25 -> {
                var target = target as LiveValueSource
                var consumer = argument as ValueConsumer<Any?>

                var liveData = target.valueSource as N_2<*>
                with(liveData.value as ValueHolder?) {

                    when (this) {
                        null -> null
                        else -> {
                            var valueA = this.value
                            consumer.accept(valueA)
                        }
                    }
                }
            }
            26 -> {
                var owner = target as CallbackHost
                var source = argument as I_2<Any?>?

                var res = ForwardingCallback(owner, 7)

                var adapter = ObserverAdapter(res, 1)
                if (source == null) {
                    throw NullPointerException("source cannot be null")
                }
                var wrapper = L_2(source, adapter)

                var sources = owner.sources
                var entry = sources.find(source)

                var obs = when (entry) {
                    null -> {
                        // append a new entry at the tail of the linked source list
                        var newEntry = LinkedEntry(source, wrapper)
                        sources.size++
                        var last = sources.tail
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

                var existing = obs as L_2?
                if ((existing != null) && (existing.observer !== adapter))
                    throw IllegalArgumentException("This source was already added with the different observer")

                if ((existing != null) || (owner.activeCount <= 0))
                    return
                
                source.observeForever(wrapper)
            }
            27 -> {
                var worker = target as RunnableTask 
                var latch = argument as CountDownLatch 
                try {
                    worker.run()
                } finally {
                    latch.countDown()
                }
            }
            28 -> {
                var task = target as Completers<Any?>
                var comp = argument as SafeFuture<*>

                task.set(null)
                comp.cancel(true)
            }
            else -> {
                var dispatcher: ServiceTaskHolder = target as ServiceTaskHolder
                var item: PlaybackEvent? = argument as PlaybackEvent?

                var holder = dispatcher.service as EventDispatcher
                holder.listener.onEvent(item)
            }
        }
    }
}
