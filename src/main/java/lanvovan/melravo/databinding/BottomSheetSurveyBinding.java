package lanvovan.melravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import lanvovan.melravo.R;

public final class BottomSheetSurveyBinding {
    private final LinearLayout rootView;
    public final TextView title;
    public final Button buttonOpen;

    private BottomSheetSurveyBinding(LinearLayout rootView, TextView title, Button buttonOpen) {
        this.rootView = rootView;
        this.title = title;
        this.buttonOpen = buttonOpen;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static BottomSheetSurveyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSheetSurveyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_survey, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetSurveyBinding bind(View root) {
        return new BottomSheetSurveyBinding((LinearLayout) root, root.findViewById(R.id.title), root.findViewById(R.id.buttonOpen));
    }
}
