package app.clicks;

import android.animation.ValueAnimator;
import android.view.View;

import app.drawables.FadeDrawable;
import app.fields.FadingIconDelegate;
import app.fields.IconDelegate;
import app.flash.FlashOverlayView;
import app.progress.ProgressAnimation;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimatorUpdateDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                AnimatedIndicatorView indicatorView = (AnimatedIndicatorView) this.target;
                indicatorView.getClass();
                indicatorView.animatedValue = (Float) valueAnimator.getAnimatedValue();
                indicatorView.invalidate(indicatorView.dirtyRect);
                return;
            case 1:
                FadeDrawable fadeDrawable = (FadeDrawable) this.target;
                fadeDrawable.getClass();
                float fraction = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                fadeDrawable.drawable.setAlpha((int) (255.0f * fraction));
                fadeDrawable.fadeFraction = fraction;
                return;
            case 2:
                View flashView = (FlashOverlayView) this.target;
                flashView.getClass();
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                androidx.camera.core.Logger.d("ScreenFlashView", "animateToFullOpacity: value = " + floatValue);
                flashView.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 3:
                ((View) this.target).setTranslationX((1.0f - valueAnimator.getAnimatedFraction()) * -30.0f);
                return;
            case 4:
                ProgressAnimation progressAnimation = (ProgressAnimation) this.target;
                progressAnimation.indicatorState.fraction = progressAnimation.interpolator.getInterpolation(progressAnimation.animator.getAnimatedFraction());
                return;
            default:
                IconDelegate iconDelegate = (FadingIconDelegate) this.target;
                iconDelegate.getClass();
                float alpha = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                iconDelegate.iconView.setAlpha(alpha);
                return;
        }
    }
}
