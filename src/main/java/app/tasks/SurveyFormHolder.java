package app.tasks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import lanvovan.melravo.R;

/**
 * One binding name for several small layouts: the rating sheet of an internal survey (bottom_sheet_rating), the
 * service status sheet (bottom_sheet_info) and the home search bar (its card and rotating hint texts).
 * The views the bound layout does not hold are null.
 */
public final class SurveyFormHolder {
    public final View root;
    public final View rootLayout;
    public final TextView titleView;
    public final TextView messageView;
    public final ImageView iconView;
    public final View actionView;
    public final View textCurrent;
    public final View textNext;
    public final TextView title;
    public final RatingBar ratingBar;
    public final TextInputLayout layoutUlasan;
    public final TextInputEditText ulasan;
    public final Button buttonSave;
    /** Used when the name holds a queue saved to preferences (SwitchRunnable kinds 7 and 24): its preferences, key, separator and items. */
    public Object second, third, fourth, fifth;

    private SurveyFormHolder(View root) {
        this.root = root;
        View card = root.findViewById(R.id.cardSearch);
        this.rootLayout = card != null ? card : root;
        this.textCurrent = root.findViewById(R.id.textSearchCurrent);
        this.textNext = root.findViewById(R.id.textSearchNext);
        TextView statusTitle = root.findViewById(R.id.titleView);
        this.titleView = statusTitle != null ? statusTitle : (TextView) textCurrent;
        this.messageView = root.findViewById(R.id.messageView);
        this.iconView = root.findViewById(R.id.iconView);
        View action = root.findViewById(R.id.actionView);
        this.actionView = action != null ? action : card;
        this.title = root.findViewById(R.id.title);
        this.ratingBar = root.findViewById(R.id.ratingBar);
        this.layoutUlasan = root.findViewById(R.id.layoutUlasan);
        this.ulasan = root.findViewById(R.id.ulasan);
        this.buttonSave = root.findViewById(R.id.buttonSave);
    }

    public View getRoot() {
        return root;
    }

    /** The status sheet. */
    public static SurveyFormHolder inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.bottom_sheet_info, null, false));
    }

    /** The rating sheet. */
    public static SurveyFormHolder inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_rating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SurveyFormHolder bind(View root) {
        return new SurveyFormHolder(root);
    }
}
