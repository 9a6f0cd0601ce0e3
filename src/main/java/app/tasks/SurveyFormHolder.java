package app.tasks;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lanvovan.melravo.R;

/** One binding name for several small layouts: the home search bar and the service status sheet (bottom_sheet_info). */
public final class SurveyFormHolder {
    public final View root;
    public final View rootLayout;
    public final TextView titleView;
    public final TextView messageView;
    public final ImageView iconView;
    public final View actionView;
    public final View textCurrent;
    public final View textNext;

    private SurveyFormHolder(View root, View rootLayout, TextView titleView, TextView messageView, ImageView iconView,
                             View actionView, View textCurrent, View textNext) {
        this.root = root;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.messageView = messageView;
        this.iconView = iconView;
        this.actionView = actionView;
        this.textCurrent = textCurrent;
        this.textNext = textNext;
    }

    public View getRoot() {
        return root;
    }

    /** The status sheet. */
    public static SurveyFormHolder inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.bottom_sheet_info, null, false);
        return new SurveyFormHolder(root, root, root.findViewById(R.id.titleView), root.findViewById(R.id.messageView),
                root.findViewById(R.id.iconView), root.findViewById(R.id.actionView), null, null);
    }

    /** The search bar inside the home screen: its rotating hint texts and the card that opens search. */
    public static SurveyFormHolder bind(View root) {
        View card = root.findViewById(R.id.cardSearch);
        return new SurveyFormHolder(root, card, root.findViewById(R.id.textSearchCurrent), null, null, card,
                root.findViewById(R.id.textSearchCurrent), root.findViewById(R.id.textSearchNext));
    }
}
