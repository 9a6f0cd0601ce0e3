package lanvovan.melravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import lanvovan.melravo.R;

public final class BottomSheetPhotosBinding {
    private final LinearLayout rootView;
    public final GridView gridView;

    private BottomSheetPhotosBinding(LinearLayout rootView, GridView gridView) {
        this.rootView = rootView;
        this.gridView = gridView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static BottomSheetPhotosBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSheetPhotosBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_photos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetPhotosBinding bind(View rootView) {
        return new BottomSheetPhotosBinding((LinearLayout) rootView, rootView.findViewById(R.id.gridView));
    }
}
