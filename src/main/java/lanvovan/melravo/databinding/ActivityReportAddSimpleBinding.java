package lanvovan.melravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import lanvovan.melravo.R;

public final class ActivityReportAddSimpleBinding {
    private final CoordinatorLayout rootView;
    public final CoordinatorLayout coordinator;
    public final ImageButton fabBack;
    public final TextInputLayout titleLayout;
    public final TextInputEditText titleInput;
    public final TextInputLayout descriptionLayout;
    public final TextInputEditText descriptionInput;
    public final TextInputLayout photoLayout;
    public final GridView gridView;
    public final TextView coordinateText;
    public final Button btnGps;
    public final Button btnPickLocation;
    public final EditText addressInput;
    public final TextInputLayout locationDetailLayout;
    public final TextInputEditText locationDetailInput;
    public final Button btnSubmit;

    private ActivityReportAddSimpleBinding(CoordinatorLayout rootView, ImageButton fabBack, TextInputLayout titleLayout, TextInputEditText titleInput, TextInputLayout descriptionLayout, TextInputEditText descriptionInput, TextInputLayout photoLayout, GridView gridView, TextView coordinateText, Button btnGps, Button btnPickLocation, EditText addressInput, TextInputLayout locationDetailLayout, TextInputEditText locationDetailInput, Button btnSubmit) {
        this.rootView = rootView;
        this.coordinator = rootView;
        this.fabBack = fabBack;
        this.titleLayout = titleLayout;
        this.titleInput = titleInput;
        this.descriptionLayout = descriptionLayout;
        this.descriptionInput = descriptionInput;
        this.photoLayout = photoLayout;
        this.gridView = gridView;
        this.coordinateText = coordinateText;
        this.btnGps = btnGps;
        this.btnPickLocation = btnPickLocation;
        this.addressInput = addressInput;
        this.locationDetailLayout = locationDetailLayout;
        this.locationDetailInput = locationDetailInput;
        this.btnSubmit = btnSubmit;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityReportAddSimpleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityReportAddSimpleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_report_add_simple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityReportAddSimpleBinding bind(View rootView) {
        return new ActivityReportAddSimpleBinding((CoordinatorLayout) rootView, rootView.findViewById(R.id.fabBack), rootView.findViewById(R.id.titleLayout), rootView.findViewById(R.id.titleInput), rootView.findViewById(R.id.descriptionLayout), rootView.findViewById(R.id.descriptionInput), rootView.findViewById(R.id.photoLayout), rootView.findViewById(R.id.gridView), rootView.findViewById(R.id.coordinateText), rootView.findViewById(R.id.btnGps), rootView.findViewById(R.id.btnPickLocation), rootView.findViewById(R.id.addressInput), rootView.findViewById(R.id.locationDetailLayout), rootView.findViewById(R.id.locationDetailInput), rootView.findViewById(R.id.btnSubmit));
    }
}
