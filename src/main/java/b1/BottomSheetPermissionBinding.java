package b1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import lanvovan.melravo.R;

/** The sheet asking for the location permission and GPS (bottom_sheet_permission_location). */
public final class BottomSheetPermissionBinding {
    private final LinearLayout rootView;
    public final Button btnPermission;

    private BottomSheetPermissionBinding(LinearLayout rootView, Button btnPermission) {
        this.rootView = rootView;
        this.btnPermission = btnPermission;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static BottomSheetPermissionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSheetPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_permission_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetPermissionBinding bind(View rootView) {
        return new BottomSheetPermissionBinding((LinearLayout) rootView, rootView.findViewById(R.id.btnPermission));
    }
}
