package app.auth;

import insets.WindowInsetsControllerImplApi26;
import insets.WindowInsetsControllerImplApi30;
import insets.WindowInsetsControllerImplApi35;
import insets.WindowInsetsControllerImplBase;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

import app.calendar.CompositeHandler;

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
        this.view.removeOnAttachStateChangeListener(this);
        Activity context = this.activity;

        context.getWindow().setStatusBarColor(0);
        Window window = context.getWindow();
        View decorView = context.getWindow().getDecorView();
        CompositeHandler handler = new CompositeHandler(decorView);

        int sdkInt = Build.VERSION.SDK_INT;
        (sdkInt >= 35
                ? new WindowInsetsControllerImplApi35(window, handler)
                : sdkInt >= 30
                        ? new WindowInsetsControllerImplApi30(window, handler)
                        : sdkInt >= 26
                                ? new WindowInsetsControllerImplApi26(window, handler)
                                : new WindowInsetsControllerImplBase(window, handler))
                .setLightStatusBars(false);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
