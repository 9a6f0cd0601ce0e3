/*
 * Routes many unrelated callback interfaces through one class. Each instance holds an owner object
 * in `target` and an integer `selector`. Every overridden method casts `target` to the type its
 * branch expects and forwards the call there. accept, handle, attachCompleter, invoke and
 * onSuccess switch on `selector`; the other methods ignore it and use a single cast. If `target`
 * has the wrong type for the chosen branch, the cast throws ClassCastException at call time.
 * ReportAdapter, for instance, creates it with a ReportViewHolder and selector 0 to serve as the
 * tab strategy.
 */
package app.report.ui

import android.view.Gravity
import android.util.TypedValue
import android.graphics.Typeface
import app.auth.MultiActionRunnable
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.media3.common.PlaybackException
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.camera.core.impl.utils.futures.AsyncFunction
import androidx.camera.core.impl.utils.futures.Futures
import async.TimeoutResolver
import app.albevan.LocationPickerSheet
import app.albevan.PlaceSelectionHandler
import app.albevan.ReportAddSimpleCallback
import camera.CompleterCallback
import camera.CompleterTask
import camera.FlashCaptureSequence
import camera.MeteringController
import camera.PostCaptureTask
import camera.PrecaptureTask
import camera.ResultWaiter
import camera.ZeroShutterLagController
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.common.util.concurrent.ListenableFuture
import androidx.core.util.Consumer as ValueConsumer
import core.LiveDataObservable
import deferred.DeferredComponent
import deferred.CrashlyticsNativeComponentDeferredProxy
import androidx.media3.extractor.text.CueEncoder
import flash.FlashCompletion
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
import lanvovan.melravo.R
import lanvovan.melravo._superapp.activities.pengaduan.AlbeVanActivity
import app.survey.MultiCallback
import imagecapture.CaptureSubmitter
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener
import com.google.firebase.inject.Provider
import com.google.firebase.inject.Deferred.DeferredHandler
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import app.location.PhotoLocationCallback
import okhttp3.Call
import okhttp3.EventListener
import output.CueOutput
import playback.PlaybackSession
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player.Listener as PlayerListener
import androidx.media3.common.Tracks
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnChildScrollUpCallback
import stats.SessionStats
import subtitles.EncodedSample
import subtitles.SubtitleReader
import androidx.media3.extractor.text.CuesWithTiming
import app.support.ViewDragCallback
import androidx.media3.common.text.CueGroup
import updates.DeferredReference
import androidx.media3.common.util.Consumer as Media3Consumer
import androidx.media3.common.util.ListenerSet.Event as ListenerEvent

// One listener class shared by several callbacks; `selector` picks the behaviour and `target` is its owner.
class ForwardingListener(val target: Any?, val selector: Int) : TabLayoutMediator.TabConfigurationStrategy,
    DeferredHandler<Any?>, Media3Consumer<Any>, OnSuccessListener<Any?>, ValueConsumer<Any>, EventListener.Factory, OnChildScrollUpCallback,
    ListenerEvent<Any>, Resolver<Any?>, AsyncFunction<Any?, Any?>, OnImageAvailableListener, GoogleMap.OnCameraIdleListener {

    /**
     * Takes the selector first and discards the middle argument, then forwards target and selector
     * to the primary constructor.
     */
    constructor(selector: Int, ignored: Any?, target: Any?) : this(target, selector)

    /**
     * Reports whether the activity's list can still scroll up. canScrollVertically(-1) is true
     * while content remains above, and while it is true the SwipeRefreshLayout does not start a
     * refresh.
     */
    override fun canChildScrollUp(layout: SwipeRefreshLayout, child: android.view.View?): Boolean {
        val activity = target as AlbeVanActivity
        return activity.binding.recyclerView.canScrollVertically(-1)
    }

    /**
     * With selector 3, each CuesWithTiming becomes an encoded sample held by the reader. Any other
     * selector hands the cue event unchanged to a CueOutput.
     */
    override fun accept(obj: Any) {
        when (selector) {
            3 -> {
                val reader = target as SubtitleReader
                val event = obj as CuesWithTiming
                val startTime = event.startTimeUs
                val encoded = CueEncoder().encode(event.cues, event.durationUs)
                val sample = EncodedSample(encoded, startTime)
                // Every sample is added to the reader's list, including samples that the check
                // below does not write.
                reader.samples.add(sample)
                val seekTime = reader.seekTime
                // The sample is written at once only if seekTime equals that sentinel value or the
                // cue ends at or after seekTime. For example, with seekTime 5_000_000 a cue ending
                // at 4_000_000 is only stored, while a cue ending at 5_000_000 is also written.
                if (seekTime == -9223372036854775807L || event.endTimeUs >= seekTime) {
                    reader.writeSample(sample)
                }
            }

            else -> {
                val cueOutput = target as CueOutput
                cueOutput.onCues(obj as CuesWithTiming)
            }
        }
    }

    /**
     * A `true` result from the previous step builds a future that waits on a ResultWaiter under a
     * timeout. `false` or null skips the wait and returns an already completed null future.
     */
    override fun apply(obj: Any?): ListenableFuture<Any?> {
        val sequence = target as FlashCaptureSequence
        val converged = obj as Boolean?
        if (converged == true) {
            val timeoutNanos = sequence.timeoutNanos
            val scheduler = sequence.scheduler
            val callbacks = sequence.callbacks
            val callback = MultiCallback(9)
            // The timeout is stored in nanoseconds and converted to milliseconds for
            // TimeoutResolver. The conversion truncates: 3_000_000_000 ns becomes 3000 ms, and
            // 1_500_000 ns becomes 1 ms.
            val toMillis = TimeUnit.NANOSECONDS.toMillis(timeoutNanos)
            val waiter = ResultWaiter(callback)
            // The waiter is added to the callbacks before its future is observed. The runnable,
            // built from the same callbacks and waiter, runs on the callbacks' executor once that
            // future completes.
            callbacks.addListener(waiter)
            val runnable = MultiActionRunnable(29, callbacks, waiter)
            val executor = callbacks.executor
            val future = waiter.future
            future.addListener(runnable, executor)
            // The result is the waiter's future combined with the scheduler and the millisecond
            // timeout through TimeoutResolver.
            return ViewDragCallback.executeAsync(TimeoutResolver(future, scheduler, toMillis, 1))
        }
        return Futures.immediateFuture(null)
    }

    /**
     * Selector 1 accepts only a provider whose value is null and then clears the
     * DeferredReference; a non-null value throws ClassCastException before the reference is
     * touched. Any other selector stores the provider's value, cast to DeferredComponent, in the
     * proxy's AtomicReference.
     */
    override fun handle(provider: Provider<Any?>) {
        when (selector) {
            1 -> {
                val reference = (target as DeferredReference).reference as AtomicReference<Any?>
                if (provider.get() != null) {
                    throw ClassCastException()
                }
                reference.set(null)
            }

            else -> ((target as CrashlyticsNativeComponentDeferredProxy).reference as AtomicReference<Any?>)
                .set(provider.get() as DeferredComponent)
        }
    }

    /**
     * Takes the newest available image from the reader and queues it in the controller's image
     * buffer. A null result, when no image is ready, is skipped.
     */
    override fun onImageAvailable(source: ImageReaderProxy) {
        val controller = target as ZeroShutterLagController
        try {
            val image = source.acquireLatestImage()
            if (image != null) {
                controller.imageBuffer.enqueue(image)
            }
        } catch (e: IllegalStateException) {
            androidx.camera.core.Logger.e("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.message)
        }
    }

    /**
     * Builds a centred TextView for each tab. Position 0 gets the first label in bold white, and
     * every other position gets the second label in normal dark gray, matching PhotoPagerAdapter,
     * where page 0 is the "before" list. The styling depends only on position, not on which tab is
     * currently selected.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val holder = target as ReportViewHolder
        val label = if (position == 0)
            "Sebelum" else "Sesudah"
        val view = TextView(holder.binding.tabLayout.context)
        view.setText(label)
        view.setGravity(Gravity.CENTER)
        view.setPadding(24, 5, 24, 5) // Padding: 24px horizontal, 5px vertical

        // Text size is in sp, so it follows the user's font scale, unlike the pixel padding above.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)

        if (position == 0) {
            view.setTypeface(null, Typeface.BOLD)
            view.setTextColor(
                ContextCompat.getColor(view.context, R.color.white)
            )
        } else {
            view.setTypeface(null, Typeface.NORMAL)
            view.setTextColor(
                ContextCompat.getColor(
                    view.context,
                    android.R.color.darker_gray
                )
            )
        }

        tab.customView = view // setCustomView also refreshes tab.view
        val tabView = tab.view
        if (tabView != null) {
            tabView.invalidate() // TabView.update() is package-private; setCustomView above ran it
        }
    }

    /**
     * Each selector starts one asynchronous step and returns a string that CallbackToFutureAdapter
     * uses as the resulting future's debug tag. Only selector 21 completes the completer itself;
     * the other branches pass it on to another object.
     */
    override fun attachCompleter(completer: Completer<Any?>): Any? {
        when (selector) {
            20 -> {
                val task = target as PrecaptureTask
                // The completer goes to the focus control's precapture, and the state flag is set
                // only after that call returns.
                task.control.focusControl.startPrecapture(completer)
                task.state.precaptureTriggered = true
                return "AePreCapture"
            }

            21 -> {
                val task = target as PostCaptureTask
                // Flushes the queue and completes with null immediately, so this future is already
                // done when attachCompleter returns.
                task.control.captureQueue.flush()
                completer.set(null)
                return "invokePostCaptureFuture"
            }

            22 -> {
                (target as CaptureSubmitter).submit(CompleterCallback(completer, 0))
                return "submitStillCapture"
            }

            24 -> {
                (target as ResultWaiter).completer = completer
                return "waitFor3AResult"
            }

            25 -> {
                (target as AtomicReference<Any?>).set(FlashCompletion(completer, 1))
                return "OnScreenFlashUiApplied"
            }

            26 -> {
                val mediator = target as LiveDataObservable
                (mediator.executor as Executor).execute(CompleterTask(0, mediator, completer))
                return "FetchData for CameraAvailability"
            }

            else -> {
                // Any selector not listed above lands here and posts to the metering controller's
                // executor.
                val control = target as MeteringController
                control.executor.execute(CompleterTask(1, control, completer))
                return "triggerAePrecapture"
            }
        }
    }

    /**
     * Used as a ListenerSet event: `obj` is each registered listener in turn, and `target` is the
     * value captured when the event was queued. Selectors 13–17 call a Player.Listener method; the
     * default branch records an error instead.
     */
    override fun invoke(obj: Any) {
        when (selector) {
            13 -> {
                val params = target as PlaybackParameters
                (obj as PlayerListener).onPlaybackParametersChanged(params)
            }

            14 -> {
                val tracks = target as Tracks
                (obj as PlayerListener).onTracksChanged(tracks)
            }

            15 -> {
                val cues = target as CueGroup
                (obj as PlayerListener).onCues(cues)
            }

            16 -> {
                // Reads the session's playbackParameters at delivery time, whereas selector 13
                // delivers the parameters that were captured in target.
                val session = target as PlaybackSession
                (obj as PlayerListener).onPlaybackParametersChanged(session.playbackParameters)
            }

            17 -> {
                val event = target as MediaMetadata
                (obj as PlayerListener).onMediaMetadataChanged(event)
            }

            else -> {
                // Any other selector treats the listener as SessionStats and overwrites its error
                // field with the captured exception.
                val error = target as PlaybackException
                (obj as SessionStats).error = error
            }
        }
    }

    /**
     * Selector 6 requires a non-null result, since `!!` throws NullPointerException on null.
     * Selector 8 and the default branch pass a possibly null result through unchanged.
     */
    override fun onSuccess(obj: Any?) {
        when (selector) {
            6 -> {
                (target as PlaceSelectionHandler).invoke(obj!!)
            }

            8 -> {
                val callback = target as ReportAddSimpleCallback
                callback.invoke(obj)
            }

            else -> {
                (target as PhotoLocationCallback).invoke(obj)
            }
        }
    }

    /**
     * When the map stops moving, the camera centre becomes the picked point. It is stored in
     * selectedLocation first and then used to refresh the address.
     */
    override fun onCameraIdle() {
        val sheet = target as LocationPickerSheet
        val center = sheet.googleMap.cameraPosition.target
        sheet.selectedLocation = LocationPickerSheet.toLocation(center)
        sheet.updateAddress(center)
    }

    /**
     * Every call receives the same EventListener held in target, so events from all calls made
     * through this factory reach one shared listener.
     */
    override fun create(call: Call): EventListener = target as EventListener

}
