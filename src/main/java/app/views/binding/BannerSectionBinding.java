package app.views.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import lanvovan.melravo.R;

/** The photo source sheet (camera or gallery) of the simple report form. */
public final class BannerSectionBinding {
    private final LinearLayout rootView;
    public final TextView cameraOption;
    public final TextView galleryOption;

    private BannerSectionBinding(LinearLayout rootView, TextView cameraOption, TextView galleryOption) {
        this.rootView = rootView;
        this.cameraOption = cameraOption;
        this.galleryOption = galleryOption;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static BannerSectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BannerSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sheet_photo_source, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BannerSectionBinding bind(View rootView) {
        return new BannerSectionBinding((LinearLayout) rootView, rootView.findViewById(R.id.cameraOption), rootView.findViewById(R.id.galleryOption));
    }
}
