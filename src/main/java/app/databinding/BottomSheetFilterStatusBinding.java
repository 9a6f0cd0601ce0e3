package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import lanvovan.melravo.R;

/** The binding of the report status filter sheet (bottom_sheet_filter_status). */
public final class BottomSheetFilterStatusBinding {
    private final LinearLayout rootView;
    public final RadioGroup radioGroup;
    public final Button applyButton;

    private BottomSheetFilterStatusBinding(LinearLayout rootView, RadioGroup radioGroup, Button applyButton) {
        this.rootView = rootView;
        this.radioGroup = radioGroup;
        this.applyButton = applyButton;
    }

    /** The apply button under the name the report fragment's sheet reads it. */
    public Button getConfirmButton() {
        return applyButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static BottomSheetFilterStatusBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSheetFilterStatusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_filter_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetFilterStatusBinding bind(View rootView) {
        return new BottomSheetFilterStatusBinding((LinearLayout) rootView, rootView.findViewById(R.id.radioGroup), rootView.findViewById(R.id.applyButton));
    }
}
