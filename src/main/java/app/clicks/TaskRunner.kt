package app.clicks

import app.calendar.IntentReceiver
import assignments.RolloutAssignmentData
import assignments.RolloutStateSnapshot
import callbacks.ForwardingCallback
import camera.CameraEventHandler
import camera.CameraLifecycleTask
import camera.CameraSession
import camera.ImageProxyHolder
import camera.Preconditions2
import camera.ResultHolder
import camera.SerialExecutor
import capture.CaptureCallbackHolder
import capture.CaptureRequestHolder
import capture.CaptureRequestRegistry
import capture.CaptureSessionState
import capture.CaptureTask
import consumers.ValueConsumer
import app.dispatch.CallbackDispatcher
import core.DeferrableSurface
import core.DeferrableSurfaceHolder
import core.KeyHolder
import core.LifecycleObserverWrapper
import core.ObserverAdapter
import core.ObserverOwner
import core.ObserverRegistration
import core.ValueHolder
import coroutines.CoroutineDispatchers
import coroutines.CoroutineLauncher
import crashlytics.CrashlyticsRegistry
import data.ResultData
import app.notification.internal.TaggedDelegate
import dispatch.DispatchTask
import dispatch.EventDispatcher
import events.PlaybackEvent
import executors.CrashlyticsWorkers
import functions.ConsumerHolder
import futures.Completers
import futures.SafeFuture
import holders.RolloutHolder
import hosts.CallbackHost
import listeners.ResultListenerHolder
import observers.ObserverDelegate
import parsing.SvgParser
import photo.PhotoResultJob
import photo.ProfilePhotoJob
import player.PlayerMediaItem
import player.PlaylistSource
import player.VideoPlayerSession
import playlist.VideoPlayerController
import receivers.CaptureListener
import results.ResultProvider
import rollouts.RolloutAssignment
import rollouts.RolloutAssignmentJson
import scheduling.BackgroundScheduler
import service.ServiceTaskHolder
import store.RolloutStore
import structures.LinkedEntry
import work.RunnableTask
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import androidx.camera.core.ImageCaptureException
import androidx.lifecycle.I_2
import androidx.lifecycle.L_2
import androidx.lifecycle.N_2
import androidx.lifecycle.O_2
import androidx.lifecycle.Y_2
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
                PlayerView.a(instance, newBitmap)
            }
            1 -> {
                var controller: VideoPlayerSession = target as VideoPlayerSession
                var item: PlayerMediaItem = argument as PlayerMediaItem

                var state = item.playlistUri
                ((controller.holder.value as PlaylistSource).tracker.bundles.get(state) as VideoPlayerController).reload(true)
            }
            2 -> {
                var model = target as VideoPlayerController
                var uri = argument as Uri?

                model.pending = false
                model.load(uri)
            }
            3 -> {
                var manager = target as ObserverDelegate
                var dispatcher = argument as CallbackDispatcher

                dispatcher.dispatchTo(manager)
            }
            4 -> {
                var stream = target as CameraSession
                var sess = argument as Completers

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

                callbackDispatcher.dispatchTo(running)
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

                var holder = FirebaseMessaging.l

                try {
                    trierTask.setResult(tic.a())
                } catch (e: Exception) {
                    trierTask.setException(e)
                }
            }
            9 -> {
                var provider = target as ResultProvider
                var task = argument as TaskCompletionSource<Any?>

                try {
                    task.setResult(provider.compute())
                } catch (e: Exception) {
                    task.setException(e)
                }
            }
            10 -> {
                var args: ConsumerHolder = target as ConsumerHolder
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

                android.support.v4.media.session.a_2.a()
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
                android.support.v4.media.session.a_2.a()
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
                android.support.v4.media.session.a_2.a()
                if (!args.aborted) {
                    val target = args.callbackHolder
                    target.executor.execute(CaptureTask(target, trick, 2))
                }
            }
            15 -> {
                var ctrl = target as CaptureRequestHolder
                var data = argument as ImageCaptureException?
                var session = ctrl.session
                android.support.v4.media.session.a_2.a()
                if (!session.aborted) {
                    Preconditions2.checkState(session.captureResult.future.isDone(), "onImageCaptured() must be called before onFinalResult()")
                    session.markCompleted()
                    android.support.v4.media.session.a_2.a()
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

                var photoUri = value.value as Uri? ?: Uri.fromFile(activity.tempPhotoFile)
                var type = activity.type
                if (type == "profile") {
                    var scope = Y_2.f(activity)
                    var defaultDispatcher = CoroutineDispatchers.defaultDispatcher
                    var context = BackgroundScheduler.instance
                    var job = ProfilePhotoJob(null, photoUri, activity)
                    CoroutineLauncher.launch(scope, context, null, job, 2)

                    activity.profilePhotoTaken = true

                    activity.runOnUiThread(DispatchTask(29, activity, photoUri))
                } else {
                    var scope = Y_2.f(activity)
                    var job = PhotoResultJob(null, photoUri, activity)
                    CoroutineLauncher.launch(scope, null, null, job, 3)
                }
            }
            19 -> {
                var holder = target as RolloutHolder
                var state = argument as RolloutStateSnapshot
                var registry = holder.registry as CrashlyticsRegistry

                var assignments = state.assignments
                var formatted = assignments.map { element ->
                    var data = element as RolloutAssignmentData
                    var rolloutId = data.rolloutId
                    var variantId = data.variantId
                    var valueString = data.parameterValue
                    var parameterKey = data.parameterKey
                    var templateVersion = data.templateVersion

                    var encoder = RolloutAssignmentJson.encoder
                    if (valueString.length > 256) {
                        valueString = valueString.substring(0, 256)
                    }
                    RolloutAssignment(rolloutId, variantId, valueString, parameterKey, templateVersion)
                }

                var store = registry.rolloutStore as RolloutStore
                synchronized(store) {
                    var committed: Boolean = (registry.rolloutStore as RolloutStore).replaceAll(formatted)
                    if (committed) {
                        var active = (registry.rolloutStore as RolloutStore).snapshot()
                        (registry.executors as CrashlyticsWorkers).worker.submit(DispatchTask(17, registry, active))
                    }
                }

                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null)
                }
            }
            20 -> {
                var lifecycle = target as ObserverRegistration
                var owner = argument as O_2?
                lifecycle.target().observable().removeObserver(owner)
            }
            21 -> {
                val motionEvent = target as ObserverOwner
                val event = argument as LifecycleObserverWrapper?
                motionEvent.observable().addObserver(event)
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
                    android.support.v4.media.session.a_2.g("DeferrableSurface", "Unexpected surface termination for $item\nStack Trace:\n$trace")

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
                var target = target as SvgParser
                var consumer = argument as ValueConsumer

                var liveData = target.valueSource as N_2
                with(liveData.d() as ValueHolder?) {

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
                var source = argument as I_2?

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
                if ((existing != null) && (existing.b !== adapter))
                    throw IllegalArgumentException("This source was already added with the different observer")

                if ((existing != null) || (owner.activeCount <= 0))
                    return
                
                source.f(wrapper)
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
                var task = target as Completers
                var comp = argument as SafeFuture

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
