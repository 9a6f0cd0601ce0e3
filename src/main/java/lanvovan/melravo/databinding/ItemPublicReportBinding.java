package lanvovan.melravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import lanvovan.melravo.R;

public final class ItemPublicReportBinding {
    private final MaterialCardView rootView;
    public final MaterialCardView cardRoot;
    public final TextView reporterText;
    public final TabLayout tabLayout;
    public final ViewPager2 photoPager;
    public final TextView detailText;
    public final TextView actionText;

    private ItemPublicReportBinding(MaterialCardView rootView, TextView reporterText, TabLayout tabLayout, ViewPager2 photoPager, TextView detailText, TextView actionText) {
        this.rootView = rootView;
        this.cardRoot = rootView;
        this.reporterText = reporterText;
        this.tabLayout = tabLayout;
        this.photoPager = photoPager;
        this.detailText = detailText;
        this.actionText = actionText;
    }

    public MaterialCardView getRoot() {
        return rootView;
    }

    public static ItemPublicReportBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ItemPublicReportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_public_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPublicReportBinding bind(View rootView) {
        return new ItemPublicReportBinding((MaterialCardView) rootView, rootView.findViewById(R.id.reporterText), rootView.findViewById(R.id.tabLayout), rootView.findViewById(R.id.photoPager), rootView.findViewById(R.id.detailText), rootView.findViewById(R.id.actionText));
    }
}
