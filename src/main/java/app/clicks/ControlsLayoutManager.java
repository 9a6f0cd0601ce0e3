package app.clicks;

import android.animation.ValueAnimator;
import android.view.View;

/** Shows and hides the player controls: the overflow animators and the auto-hide timer. */
public final class ControlsLayoutManager {
    public final View controls;
    public final ValueAnimator overflowShowAnimator;
    public final ValueAnimator overflowHideAnimator;
    public final Runnable hideAction;
    public final long showTimeoutMs;

    public ControlsLayoutManager(View controls, ValueAnimator overflowShowAnimator, ValueAnimator overflowHideAnimator, long showTimeoutMs) {
        this.controls = controls;
        this.overflowShowAnimator = overflowShowAnimator;
        this.overflowHideAnimator = overflowHideAnimator;
        this.showTimeoutMs = showTimeoutMs;
        this.hideAction = () -> controls.setVisibility(View.GONE);
    }

    /** Restarts the auto-hide timer. */
    public void resetHideCallbacks() {
        controls.removeCallbacks(hideAction);
        if (showTimeoutMs > 0) {
            controls.postDelayed(hideAction, showTimeoutMs);
        }
    }
}
