/*
 * Draws an oval inset inside a floating action button, leaving room for its shadow and, when
 * enabled, its progress ring. Insets are fixed at construction, while bounds are recomputed from
 * the button's measured size on each draw.
 */
package app.ui.shape;

import android.graphics.Canvas;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

import com.github.clans.fab.FloatingActionButton;

public final class FabShadowDrawable extends ShapeDrawable {
    public final FloatingActionButton button;
    public int insetX;
    public int insetY;

    public FabShadowDrawable(FloatingActionButton floatingActionButton, OvalShape ovalShape) {
        super(ovalShape);
        this.button = floatingActionButton;
        int verticalInset = 0;
        // Shadow radius plus the absolute X offset, so a negative offset reserves the same space;
        // radius 6 with offset -2 gives 8, and no shadow gives 0.
        int horizontalInset = floatingActionButton.hasShadow() ? floatingActionButton.getShadowRadius() + Math.abs(floatingActionButton.getShadowXOffset()) : 0;
        this.insetX = horizontalInset;
        if (floatingActionButton.hasShadow()) {
            verticalInset = floatingActionButton.getShadowRadius() + Math.abs(floatingActionButton.getShadowYOffset());
        }
        this.insetY = verticalInset;
        if (com.github.clans.fab.FabProgress.isEnabled(floatingActionButton)) {
            int progressWidth = com.github.clans.fab.FabProgress.width(floatingActionButton);
            // Progress width widens both insets, e.g. 8 and 10 with width 4 become 12 and 14.
            this.insetX = horizontalInset + progressWidth;
            this.insetY = verticalInset + progressWidth;
        }
    }

    @Override // android.graphics.drawable.ShapeDrawable, android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(android.graphics.PorterDuff.Mode.CLEAR);
        FloatingActionButton floatingActionButton = this.button;
        int width = floatingActionButton.getMeasuredWidth();
        int left = this.insetX;
        int height = floatingActionButton.getMeasuredHeight();
        int top = this.insetY;
        // Each side shrinks by its inset: a 56-wide button with insetX 12 spans 12 to 44.
        setBounds(left, top, width - left, height - top);
        super.draw(canvas);
    }
}
