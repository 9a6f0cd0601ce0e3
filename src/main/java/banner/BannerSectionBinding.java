package banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.viewpager2.widget.ViewPager2;
import lanvovan.melravo.R;

/**
 * One binding name for two parts: the banner of the home screen (fragment_home: viewPager, loadingBanner) and the
 * included layout_banner_section (the load-failed banner with its retry button: bannerLayout, bannerButton).
 * The views the bound layout does not hold are null.
 */
public final class BannerSectionBinding {
    private final View rootView;
    public final ViewPager2 viewPager;
    public final ProgressBar loadingBanner;
    public final LinearLayout bannerLayout;
    public final Button bannerButton;

    private BannerSectionBinding(View rootView) {
        this.rootView = rootView;
        this.viewPager = rootView.findViewById(R.id.viewPager);
        this.loadingBanner = rootView.findViewById(R.id.loadingBanner);
        this.bannerLayout = rootView.findViewById(R.id.bannerLayout);
        this.bannerButton = rootView.findViewById(R.id.bannerButton);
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
        return new BannerSectionBinding(rootView);
    }
}
