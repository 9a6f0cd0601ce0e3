package app.tasks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import lanvovan.melravo.R;

/** Binding of bottom_sheet_rating, the rating sheet of an internal survey. */
public final class SurveyFormHolder {
    public final View root;
    public final TextView title;
    public final RatingBar ratingBar;
    public final TextInputLayout layoutUlasan;
    public final TextInputEditText ulasan;
    public final Button buttonSave;

    private SurveyFormHolder(View root) {
        this.root = root;
        this.title = root.findViewById(R.id.title);
        this.ratingBar = root.findViewById(R.id.ratingBar);
        this.layoutUlasan = root.findViewById(R.id.layoutUlasan);
        this.ulasan = root.findViewById(R.id.ulasan);
        this.buttonSave = root.findViewById(R.id.buttonSave);
    }

    public View getRoot() {
        return root;
    }

    public static SurveyFormHolder inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.bottom_sheet_rating, parent, attachToParent));
    }

    public static SurveyFormHolder bind(View root) {
        return new SurveyFormHolder(root);
    }
}
