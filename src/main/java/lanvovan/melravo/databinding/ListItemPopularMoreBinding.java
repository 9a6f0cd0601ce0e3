package lanvovan.melravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.google.android.material.card.MaterialCardView;
import lanvovan.melravo.R;

public final class ListItemPopularMoreBinding {
    private final LinearLayout rootView;
    public final MaterialCardView cardIcon;

    private ListItemPopularMoreBinding(LinearLayout rootView, MaterialCardView cardIcon) {
        this.rootView = rootView;
        this.cardIcon = cardIcon;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ListItemPopularMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListItemPopularMoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_popular_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListItemPopularMoreBinding bind(View rootView) {
        return new ListItemPopularMoreBinding((LinearLayout) rootView, rootView.findViewById(R.id.cardIcon));
    }
}
