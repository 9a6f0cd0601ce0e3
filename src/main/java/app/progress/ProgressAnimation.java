package app.progress;

import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

/** A progress indicator's animation: the animator, its interpolator and the indicator state it moves. */
public final class ProgressAnimation {
    public final ValueAnimator animator;
    public final Interpolator interpolator;
    public final IndicatorState indicatorState = new IndicatorState();

    public ProgressAnimation(ValueAnimator animator, Interpolator interpolator) {
        this.animator = animator;
        this.interpolator = interpolator;
    }

    /** Where the indicator is drawn, as a fraction of the track. */
    public static final class IndicatorState {
        public float fraction;
    }
}
