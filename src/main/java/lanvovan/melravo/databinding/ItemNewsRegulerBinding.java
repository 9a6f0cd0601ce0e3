package lanvovan.melravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.material.card.MaterialCardView;
import lanvovan.melravo.R;

public final class ItemNewsRegulerBinding {
    private final MaterialCardView rootView;
    public final TextView title;
    public final TextView excerpt;
    public final TextView date;
    public final ImageView thumbnail;
    public final MaterialCardView cardNewsRegular;

    private ItemNewsRegulerBinding(MaterialCardView rootView, TextView title, TextView excerpt, TextView date, ImageView thumbnail, MaterialCardView cardNewsRegular) {
        this.rootView = rootView;
        this.title = title;
        this.excerpt = excerpt;
        this.date = date;
        this.thumbnail = thumbnail;
        this.cardNewsRegular = cardNewsRegular;
    }

    public MaterialCardView getRoot() {
        return rootView;
    }

    public static ItemNewsRegulerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemNewsRegulerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_news_reguler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemNewsRegulerBinding bind(View rootView) {
        return new ItemNewsRegulerBinding((MaterialCardView) rootView, rootView.findViewById(R.id.title), rootView.findViewById(R.id.excerpt), rootView.findViewById(R.id.date), rootView.findViewById(R.id.thumbnail), rootView.findViewById(R.id.cardNewsRegular));
    }
}
