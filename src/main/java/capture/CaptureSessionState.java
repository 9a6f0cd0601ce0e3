package capture;

import android.view.View;

/** A capture session's row in the camera's list: its root view. */
public final class CaptureSessionState {
    public final View root;

    public CaptureSessionState(View root) {
        this.root = root;
    }
}
