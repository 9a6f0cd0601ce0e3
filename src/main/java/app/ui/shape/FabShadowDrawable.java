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
        int i = 0;
        int abs = floatingActionButton.hasShadow() ? floatingActionButton.getShadowRadius() + Math.abs(floatingActionButton.getShadowXOffset()) : 0;
        this.insetX = abs;
        if (floatingActionButton.hasShadow()) {
            i = floatingActionButton.getShadowRadius() + Math.abs(floatingActionButton.getShadowYOffset());
        }
        this.insetY = i;
        if (com.github.clans.fab.FabProgress.isEnabled(floatingActionButton)) {
            int i2 = com.github.clans.fab.FabProgress.width(floatingActionButton);
            this.insetX = abs + i2;
            this.insetY = i + i2;
        }
    }

    @Override // android.graphics.drawable.ShapeDrawable, android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(android.graphics.PorterDuff.Mode.CLEAR);
        FloatingActionButton floatingActionButton = this.button;
        int c = floatingActionButton.getMeasuredWidth();
        int i = this.insetX;
        int b = floatingActionButton.getMeasuredHeight();
        int i2 = this.insetY;
        setBounds(i, i2, c - i, b - i2);
        super.draw(canvas);
    }
}
