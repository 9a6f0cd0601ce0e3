package app.flash;

import android.content.Context;
import android.view.View;

/** The full-screen view a screen flash fades in. */
public final class FlashOverlayView extends View {
    public FlashOverlayView(Context context) {
        super(context);
    }
}
