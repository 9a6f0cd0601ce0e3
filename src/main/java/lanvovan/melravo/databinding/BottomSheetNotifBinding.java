package lanvovan.melravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import lanvovan.melravo.R;

public final class BottomSheetNotifBinding {
    private final LinearLayout rootView;
    public final Button buttonAllow;

    private BottomSheetNotifBinding(LinearLayout rootView, Button buttonAllow) {
        this.rootView = rootView;
        this.buttonAllow = buttonAllow;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static BottomSheetNotifBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSheetNotifBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_notif, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetNotifBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.buttonAllow;
            Button buttonAllow = rootView.findViewById(id);
            if (buttonAllow == null) {
                break missingId;
            }
            return new BottomSheetNotifBinding((LinearLayout) rootView, buttonAllow);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
