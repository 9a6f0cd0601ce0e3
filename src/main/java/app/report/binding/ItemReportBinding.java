package app.report.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

import lanvovan.melravo.R;

/** The binding of item_report: a report row of the user's lists (thumbnail, title, status, detail, date). */
public final class ItemReportBinding {
    private final MaterialCardView rootView;
    public final MaterialCardView card;
    public final ImageView thumbnail;
    public final TextView title;
    public final Chip statusChip;
    public final TextView detail;
    public final TextView date;

    private ItemReportBinding(MaterialCardView rootView, ImageView thumbnail, TextView title, Chip statusChip,
            TextView detail, TextView date) {
        this.rootView = rootView;
        this.card = rootView;
        this.thumbnail = thumbnail;
        this.title = title;
        this.statusChip = statusChip;
        this.detail = detail;
        this.date = date;
    }

    public MaterialCardView getRoot() {
        return rootView;
    }

    public static ItemReportBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.item_report, parent, false));
    }

    public static ItemReportBinding bind(View rootView) {
        return new ItemReportBinding((MaterialCardView) rootView, rootView.findViewById(R.id.thumbnail),
                rootView.findViewById(R.id.title), rootView.findViewById(R.id.statusChip),
                rootView.findViewById(R.id.detail), rootView.findViewById(R.id.date));
    }
}
