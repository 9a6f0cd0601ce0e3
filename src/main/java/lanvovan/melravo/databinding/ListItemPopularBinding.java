package lanvovan.melravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.card.MaterialCardView;
import lanvovan.melravo.R;

public final class ListItemPopularBinding {
    private final LinearLayout rootView;
    public final ImageView icon;
    public final TextView newApp;
    public final TextView title;
    public final MaterialCardView cardIcon;

    private ListItemPopularBinding(LinearLayout rootView, ImageView icon, TextView newApp, TextView title, MaterialCardView cardIcon) {
        this.rootView = rootView;
        this.icon = icon;
        this.newApp = newApp;
        this.title = title;
        this.cardIcon = cardIcon;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ListItemPopularBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListItemPopularBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_popular, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListItemPopularBinding bind(View rootView) {
        return new ListItemPopularBinding((LinearLayout) rootView, rootView.findViewById(R.id.icon), rootView.findViewById(R.id.newApp), rootView.findViewById(R.id.title), rootView.findViewById(R.id.cardIcon));
    }
}
