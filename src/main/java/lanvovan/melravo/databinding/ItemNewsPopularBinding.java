package lanvovan.melravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewpager2.widget.ViewPager2;
import lanvovan.melravo.R;

public final class ItemNewsPopularBinding {
    private final LinearLayout rootView;
    public final ViewPager2 viewPager;
    public final LinearLayout indicatorContainer;

    private ItemNewsPopularBinding(LinearLayout rootView, ViewPager2 viewPager, LinearLayout indicatorContainer) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.indicatorContainer = indicatorContainer;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemNewsPopularBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemNewsPopularBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_news_popular, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemNewsPopularBinding bind(View rootView) {
        return new ItemNewsPopularBinding((LinearLayout) rootView, rootView.findViewById(R.id.viewPager), rootView.findViewById(R.id.indicatorContainer));
    }
}
