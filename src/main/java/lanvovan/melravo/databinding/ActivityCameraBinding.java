package lanvovan.melravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import lanvovan.melravo.R;

public final class ActivityCameraBinding {
    private final FrameLayout rootView;
    public final TextView info;
    public final ConstraintLayout cameraUiContainer;
    public final View statusBarOverlay;
    public final LinearLayout toolbar;
    public final ShapeableImageView gallery;
    public final Button next;
    public final ImageButton captureButton;
    public final ImageButton close;
    public final ImageButton change;
    public final ImageButton cameraFlash;
    public final ProgressBar loading;
    public final ImageView floatingPreview;
    public final TextView titleText;
    public final MaterialCardView cardContent;
    public final View dividerView;

    private ActivityCameraBinding(FrameLayout rootView) {
        this.rootView = rootView;
        info = rootView.findViewById(R.id.info);
        cameraUiContainer = rootView.findViewById(R.id.camera_ui_container);
        statusBarOverlay = rootView.findViewById(R.id.statusBarOverlay);
        toolbar = rootView.findViewById(R.id.toolbar);
        gallery = rootView.findViewById(R.id.gallery);
        next = rootView.findViewById(R.id.next);
        captureButton = rootView.findViewById(R.id.captureButton);
        close = rootView.findViewById(R.id.close);
        change = rootView.findViewById(R.id.change);
        cameraFlash = rootView.findViewById(R.id.cameraFlash);
        loading = rootView.findViewById(R.id.loading);
        floatingPreview = rootView.findViewById(R.id.floatingPreview);
        titleText = rootView.findViewById(R.id.titleText);
        cardContent = rootView.findViewById(R.id.cardContent);
        dividerView = rootView.findViewById(R.id.dividerView);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityCameraBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCameraBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_camera, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityCameraBinding bind(View root) {
        return new ActivityCameraBinding((FrameLayout) root);
    }
}
