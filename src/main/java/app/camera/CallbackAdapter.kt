/*
 * Packs four untyped values and an integer into one object that can stand in for six callback
 * interfaces, so each call site can hand over its data without a dedicated class. Every override
 * casts the four fields to the types that method needs, so the constructor arguments must be in
 * the order the chosen interface expects, or a ClassCastException follows. The field kind is read
 * only in onFailure. In apply, an instance opens a capture session by building a future whose
 * resolver is a second instance, and that instance's attachCompleter stores the completer and
 * starts session creation.
 */
package app.camera

import android.graphics.Point
import android.hardware.camera2.CameraDevice
import android.os.CancellationSignal
import android.util.Log
import android.view.View

import android.hardware.camera2.CameraAccessException
import androidx.camera.core.impl.DeferrableSurface.SurfaceClosedException
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import androidx.credentials.playservices.controllers.GetRestoreCredential.CredentialProviderGetDigitalCredentialController
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOperation

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.auth.User
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.core.onUserChanged
import com.google.firebase.firestore.util.AsyncQueue
import com.google.firebase.firestore.util.Listener

import capture.SyncCaptureSession
import checks.Checks
import com.google.common.collect.ImmutableList
import compat.SessionConfigCompat
import androidx.camera.core.impl.utils.futures.AsyncFunction
import concurrent.FutureCallbackRunner
import androidx.camera.core.impl.utils.futures.Futures
import concurrent.ImmediateFuture
import devicecompat.DeviceCompatImpl
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
import com.google.common.util.concurrent.ListenableFuture
import androidx.media3.common.TrackGroup
import androidx.media3.common.util.Util
import androidx.core.os.CancellationSignal.OnCancelListener
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector.Parameters
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import wrap.CompatWrapper

import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

// One holder serves several callbacks; kind selects the target in onFailure.
class CallbackAdapter : TrackInfoFactory, OnFailureListener, OnCancelListener, Listener<Any?>, Resolver<Any?>, AsyncFunction<Any?, Any?>
{
    /**
     * Read only by onFailure: 1 picks the clear-credential failure handler, and any other value
     * picks the digital-credential one.
     */
    @JvmField
    val kind: Int
    /**
     * The four fields mean something different for each interface, so each override documents its
     * own order through its casts.
     */
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?
    @JvmField
    val third: Any?
    @JvmField
    val fourth: Any?

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    override fun onValue(value : Any?)
    {
        // Forwards the new user together with the client, flag, completion source and queue held
        // in the fields, in exactly that order.
        FirestoreClient.onUserChanged(first as FirestoreClient, second as AtomicBoolean, third as TaskCompletionSource<*>, fourth as AsyncQueue, value as User)
    }

    @Throws(CameraAccessException::class, SurfaceClosedException::class)
    override fun attachCompleter(completer: Completer<Any?>): Any
    {
        val session = first as SyncCaptureSession
        val surfaces = second as List<*>
        val deviceCompat = third as CompatWrapper
        val sessionConfig = fourth as SessionConfigCompat
        // The surfaces are acquired and the completer is recorded under the session lock, so a
        // concurrent open cannot interleave between them.
        synchronized(session.lock) {
            session.acquireSurfaces(surfaces)
            // The session can hold only one open completer, so a second attachment for the same
            // session is rejected here before it can overwrite the first.
            Checks.checkState(session.openCompleter == null, "The openCaptureSessionCompleter can only set once!")
            session.openCompleter = completer
            (deviceCompat.impl as DeviceCompatImpl).createCaptureSession(sessionConfig)
            // The returned string becomes the tag that CallbackToFutureAdapter shows when
            // describing the future, which helps in debug output.
            return "openCaptureSession[session=$session]"
        }
    }

    override fun apply(input : Any?) : ListenableFuture<Any?> {
        val session = first as SyncCaptureSession
        val cameraDevice = second as CameraDevice
        val sessionConfig = third as SessionConfigCompat
        val surfaces = fourth as List<*>
        val list = input as List<*>
        // When the stuck-session quirk is enabled, every session known to the repository is closed
        // before opening begins.
        if (session.sessionStuckQuirk.enabled) {
            @Suppress("UNCHECKED_CAST")
            for (other in session.sessionRepository.sessions() as ArrayList<SyncCaptureSession>) {
                other.closeSession()
            }
        }
        session.debugLog("start openCaptureSession")
        val failedFuture: ImmediateFuture
        synchronized(session.lock) {
            // A disabled opener skips all registration and yields an already-failed future
            // carrying a CancellationException.
            if (!session.openerDisabled) {
                session.sessionRepository.onSessionOpening(session)
                val handler = session.handler
                val deviceCompat = CompatWrapper(cameraDevice, handler)
                // The kind value 5 has no effect on the resolver path, because only onFailure
                // reads kind.
                val future = CallbackToFutureAdapter.getFuture(CallbackAdapter(session, surfaces, deviceCompat, sessionConfig, 5))
                session.openFuture = future
                val callback = CompatWrapper(session)
                val executor = CameraXExecutors.directExecutor()
                // The direct executor runs the listener on whichever thread completes the open
                // future.
                future.addListener(FutureCallbackRunner(0, future, callback), executor)
                // The caller gets a wrapper, so cancelling what apply returns does not cancel
                // session.openFuture itself.
                return Futures.nonCancellationPropagating(session.openFuture)
            }
            val exception = CancellationException("Opener is disabled")
            failedFuture = ImmediateFuture(exception, 1)
        }
        return failedFuture
    }

    override fun onFailure(e : Exception) {
        when (kind) {
            1 -> CredentialProviderPlayServicesImpl.onClearCredentialFailure(first as CredentialProviderPlayServicesImpl, second as CancellationSignal, third as Executor, fourth as CredentialManagerCallback<*, *>, e)
            else -> CredentialProviderGetDigitalCredentialController.onGetCredentialFailure(first as CredentialProviderGetDigitalCredentialController, second as CancellationSignal, third as Executor, fourth as CredentialManagerCallback<*, *>, e)
        }
    }

    override fun selectOutputSizes(rendererIndex: Int, trackGroup: TrackGroup, formatSupport: IntArray): ImmutableList<VideoTrackInfo> {
        val parameters = first as Parameters
        val preferredLanguage = second as String
        val mimeTypeSupports = third as IntArray
        val viewport = fourth as Point?
        val mimeTypeSupport = mimeTypeSupports[rendererIndex]
        // A non-null viewport argument overrides the viewport size stored in the parameters.
        val viewportWidth: Int = if (viewport != null) viewport.x else parameters.viewportWidth
        val viewportHeight: Int = if (viewport != null) viewport.y else parameters.viewportHeight
        val orientationMayChange = parameters.viewportOrientationMayChange
        var maxPixels: Int
        // If either viewport side is Integer.MAX_VALUE, no cap is computed and every track is
        // later marked as within the viewport.
        if (viewportWidth != Integer.MAX_VALUE && viewportHeight != Integer.MAX_VALUE) {
            // maxPixels ends as the smallest pixel count among formats that are at least 98% of
            // their fitted size in both sides. If none qualifies, it stays MAX_VALUE.
            val minSizeRatio = 0.98f
            maxPixels = Integer.MAX_VALUE
            for (i in 0 until trackGroup.length) {
                val format = trackGroup.getFormat(i)
                val width = format.width
                val height = format.height
                if (width > 0 && height > 0) {
                    val fitWidth: Int
                    val fitHeight: Int
                    // swap the viewport sides when the orientation may change and differs from the video
                    if (orientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
                        fitHeight = viewportWidth
                        fitWidth = viewportHeight
                    } else {
                        fitWidth = viewportWidth
                        fitHeight = viewportHeight
                    }
                    val crossWidth = width * fitHeight
                    val crossHeight = height * fitWidth
                    val point: Point
                    // Comparing the cross products picks the limiting side. For 1920x1080 fitted
                    // to 1920x1080, both products are 2073600, so point is (1920,
                    // ceil(2073600/1920) = 1080).
                    if (crossWidth >= crossHeight) {
                        point = Point(fitWidth, Util.ceilDivide(crossHeight, width))
                    } else {
                        point = Point(Util.ceilDivide(crossWidth, height), fitHeight)
                    }
                    val formatWidth = format.width
                    val pixels = formatWidth * height
                    // In that example, 1920 >= 1881 and 1080 >= 1058, so maxPixels becomes
                    // 2073600.
                    if (formatWidth >= (point.x * minSizeRatio).toInt() && height >= (point.y * minSizeRatio).toInt() && pixels < maxPixels) {
                        maxPixels = pixels
                    }
                }
            }
        } else {
            maxPixels = Integer.MAX_VALUE
        }
        val builder = ImmutableList.builder<VideoTrackInfo>()
        for (i in 0 until trackGroup.length) {
            val format = trackGroup.getFormat(i)
            val width = format.width
            val height = format.height
            // A side of -1 means the size is unknown, and such a track counts as within the
            // viewport only when there is no cap.
            val pixelCount = if (width != -1 && height != -1) width * height else -1
            val withinViewport = maxPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels
            // Each track keeps its group index i and its own entry from formatSupport, and all
            // tracks share the renderer's mime-type support value.
            builder.add(VideoTrackInfo(rendererIndex, trackGroup, i, parameters, formatSupport[i], preferredLanguage, mimeTypeSupport, withinViewport))
        }
        return builder.build()
    }

    override fun onCancel() {
        val view = first as View
        val controller = second as androidx.fragment.app.SpecialEffectsContainer
        val animationInfo: androidx.fragment.app.SpecialEffectInfo = third as androidx.fragment.app.AnimationEffectInfo
        val operation = fourth as FragmentOperation
        // Stopping the animation and ending the view transition lets the container finish removing
        // the view before the effect is marked complete.
        view.clearAnimation()
        controller.container.endViewTransition(view)
        animationInfo.completeSpecialEffect()
        // Level 2 matches Log.VERBOSE, which is the level used for the message below.
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Animation from operation $operation has been cancelled.")
        }
    }
}
