package lanvovan.melravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import lanvovan.melravo.R;

public final class FragmentStep2Binding {
    private final LinearLayout rootView;
    public final TextInputLayout layoutCategory;
    public final TextInputEditText cat;
    public final LinearLayout layoutDetail;
    public final TextView textCategory;
    public final TextView textSubCategory;
    public final TextInputLayout titleLayout;
    public final TextInputEditText titleInput;
    public final TextInputLayout descriptionLayout;
    public final TextInputEditText descriptionInput;

    private FragmentStep2Binding(LinearLayout rootView, TextInputLayout layoutCategory, TextInputEditText cat, LinearLayout layoutDetail, TextView textCategory, TextView textSubCategory, TextInputLayout titleLayout, TextInputEditText titleInput, TextInputLayout descriptionLayout, TextInputEditText descriptionInput) {
        this.rootView = rootView;
        this.layoutCategory = layoutCategory;
        this.cat = cat;
        this.layoutDetail = layoutDetail;
        this.textCategory = textCategory;
        this.textSubCategory = textSubCategory;
        this.titleLayout = titleLayout;
        this.titleInput = titleInput;
        this.descriptionLayout = descriptionLayout;
        this.descriptionInput = descriptionInput;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentStep2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentStep2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_step2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentStep2Binding bind(View rootView) {
        return new FragmentStep2Binding((LinearLayout) rootView, rootView.findViewById(R.id.layoutCategory), rootView.findViewById(R.id.cat), rootView.findViewById(R.id.layoutDetail), rootView.findViewById(R.id.textCategory), rootView.findViewById(R.id.textSubCategory), rootView.findViewById(R.id.titleLayout), rootView.findViewById(R.id.titleInput), rootView.findViewById(R.id.descriptionLayout), rootView.findViewById(R.id.descriptionInput));
    }
}
