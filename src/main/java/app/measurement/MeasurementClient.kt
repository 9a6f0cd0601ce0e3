/*
 * Exposes the platform MeasurementManager through suspend functions. getApiStatus, registerSource
 * and registerTrigger suspend the caller with suspendCancellableCoroutine. They then pass the
 * manager a new SimpleExecutor(1) and a ContinuationReceiver that holds the continuation, so the
 * caller stays suspended until that receiver resumes it. Every function is open, so a subclass can
 * replace any of them.
 */
package app.measurement

import android.adservices.measurement.MeasurementManager
import android.net.Uri
import android.view.InputEvent

import exec.SimpleExecutor

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

import osutil.ContinuationReceiver

/**
 * Abstract, so it is used through a subclass that supplies the MeasurementManager.
 */
abstract class MeasurementClient(mMeasurementManager: MeasurementManager)
{
    @JvmField
    val measurementManager: MeasurementManager = mMeasurementManager

    open suspend fun deleteRegistrations(deletionRequest: DeletionRequest) {
        suspendCancellableCoroutine<Unit> {
            val manager = measurementManager
            // always fails with a NullPointerException
            throw NullPointerException()
        }
    }

    /**
     * Returns the Int that the ContinuationReceiver resumes the continuation with; what each
     * status value means is defined by MeasurementManager.
     */
    open suspend fun getApiStatus() : Int {
        return suspendCancellableCoroutine<Int> { continuation ->
            measurementManager.getMeasurementApiStatus(SimpleExecutor(1), ContinuationReceiver(continuation))
        }
    }

    /**
     * inputEvent may be null and goes to the manager unchanged. The resumed value is typed Any and
     * is dropped, so the caller only learns that the call returned.
     */
    open suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?) {
        suspendCancellableCoroutine<Any> { continuation ->
            measurementManager.registerSource(attributionSource, inputEvent, SimpleExecutor(1), ContinuationReceiver(continuation))
        }
    }

    open suspend fun registerTrigger(trigger: Uri) {
        suspendCancellableCoroutine<Any> { continuation ->
            measurementManager.registerTrigger(trigger, SimpleExecutor(1), ContinuationReceiver(continuation))
        }
    }

    open suspend fun registerWebSource(request: WebSourceRequest) {
        suspendCancellableCoroutine<Unit> {
            val manager = measurementManager
            // always fails with a NullPointerException
            throw NullPointerException()
        }
    }

    open suspend fun registerWebTrigger(request: WebTriggerRequest) {
        suspendCancellableCoroutine<Unit> {
            val manager = measurementManager
            // always fails with a NullPointerException
            throw NullPointerException()
        }
    }

    open suspend fun runInScope(request: SourceRequest) {
        coroutineScope {
            measurementManager
        }
    }
}
