package lanvovan.melravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import lanvovan.melravo.R;

public final class ActivityIntroBinding {
    private final LinearLayout rootView;
    public final Button buttonStart;

    private ActivityIntroBinding(LinearLayout rootView, Button buttonStart) {
        this.rootView = rootView;
        this.buttonStart = buttonStart;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityIntroBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityIntroBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityIntroBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.buttonStart;
            Button buttonStart = rootView.findViewById(id);
            if (buttonStart == null) {
                break missingId;
            }
            return new ActivityIntroBinding((LinearLayout) rootView, buttonStart);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
