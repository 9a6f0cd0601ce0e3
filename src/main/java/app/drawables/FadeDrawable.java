package app.drawables;

import android.graphics.drawable.Drawable;

/** A drawable faded in by an animator: the wrapped drawable and how far the fade has gone. */
public final class FadeDrawable {
    public final Drawable drawable;
    public float fadeFraction;

    public FadeDrawable(Drawable drawable) {
        this.drawable = drawable;
    }
}
