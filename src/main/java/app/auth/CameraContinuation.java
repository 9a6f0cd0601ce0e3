/*
 * Holds suspended state for CameraActivity.showPreviewFromUri; on resumption it stores the result
 * and calls that method again with itself.
 */
package app.auth;

import lanvovan.melravo._superapp.activities.CameraActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CameraContinuation extends ContinuationImpl {
    public final CameraActivity activity;

    public int label;
    public Object result;

    public CameraContinuation(CameraActivity activity, ContinuationImpl continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its low bits, marking the call as a resumption.
        this.label |= Integer.MIN_VALUE;

        return this.activity.showPreviewFromUri(null, this);
    }
}
