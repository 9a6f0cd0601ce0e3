/*
 * Supplies a view outline shaped as an ellipse inscribed in the view's full width and height,
 * whatever mode value it is given.
 */
package app.ui.shape;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class OvalOutlineProvider extends ViewOutlineProvider {
    public final int mode;

    public OvalOutlineProvider(int kind) {
        this.mode = kind;
    }

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        // Both branches set the same oval, so for a 200x100 view any mode gives an ellipse
        // spanning (0,0) to (200,100).
        switch (this.mode) {
            case 0:
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
                return;
            default:
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
                return;
        }
    }
}
