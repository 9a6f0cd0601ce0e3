package banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.viewpager2.widget.ViewPager2;
import lanvovan.melravo.R;

/** The banner part of the home screen (fragment_home). */
public final class BannerSectionBinding {
    private final View rootView;
    public final ViewPager2 viewPager;
    public final ProgressBar loadingBanner;

    private BannerSectionBinding(View rootView, ViewPager2 viewPager, ProgressBar loadingBanner) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.loadingBanner = loadingBanner;
    }

    public View getRoot() {
        return rootView;
    }

    public static BannerSectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BannerSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BannerSectionBinding bind(View rootView) {
        return new BannerSectionBinding((View) rootView, rootView.findViewById(R.id.viewPager), rootView.findViewById(R.id.loadingBanner));
    }
}
