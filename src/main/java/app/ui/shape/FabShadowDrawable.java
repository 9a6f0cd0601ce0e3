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
        int abs = floatingActionButton.f() ? floatingActionButton.d + Math.abs(floatingActionButton.e) : 0;
        this.insetX = abs;
        if (floatingActionButton.f()) {
            i = floatingActionButton.d + Math.abs(floatingActionButton.f);
        }
        this.insetY = i;
        if (floatingActionButton.u0) {
            int i2 = floatingActionButton.v0;
            this.insetX = abs + i2;
            this.insetY = i + i2;
        }
    }

    @Override // android.graphics.drawable.ShapeDrawable, android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        PorterDuffXfermode porterDuffXfermode = FloatingActionButton.W0;
        FloatingActionButton floatingActionButton = this.button;
        int c = floatingActionButton.c();
        int i = this.insetX;
        int b = floatingActionButton.b();
        int i2 = this.insetY;
        setBounds(i, i2, c - i, b - i2);
        super.draw(canvas);
    }
}
