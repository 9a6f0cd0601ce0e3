/*
 * Once the given view is first attached to a window, gives the camera activity's window a
 * transparent status bar with light icons.
 */
package app.auth;

import androidx.core.view.WindowInsetsControllerCompat;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import lanvovan.melravo._superapp.activities.CameraActivity;

public final class CameraStatusBarListener implements View.OnAttachStateChangeListener {
    public final View view;
    public final CameraActivity activity;

    public CameraStatusBarListener(View view, CameraActivity cameraActivity) {
        this.view = view;
        this.activity = cameraActivity;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // Unregisters first, so the styling runs only on the first attach.
        this.view.removeOnAttachStateChangeListener(this);
        Activity context = this.activity;

        // Color 0 is fully transparent, so content shows behind the status bar.
        context.getWindow().setStatusBarColor(0);
        Window window = context.getWindow();
        // Passing false below asks for light status bar icons, which stay readable over dark
        // content.
        View decorView = context.getWindow().getDecorView();
        // The compat controller picks its implementation by SDK level itself.
        new WindowInsetsControllerCompat(window, decorView).setAppearanceLightStatusBars(false);
    }

    /**
     * Detaching needs no work.
     */
    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
