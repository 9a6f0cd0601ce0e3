package banner;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import lanvovan.melravo.R;

/** Binding of the included layout_banner_section: the load-failed banner with its retry button. */
public final class BannerSectionBinding {
    public final View root;
    public final LinearLayout bannerLayout;
    public final Button bannerButton;

    private BannerSectionBinding(View root, LinearLayout bannerLayout, Button bannerButton) {
        this.root = root;
        this.bannerLayout = bannerLayout;
        this.bannerButton = bannerButton;
    }

    public View getRoot() {
        return root;
    }

    public static BannerSectionBinding bind(View root) {
        return new BannerSectionBinding(root, root.findViewById(R.id.bannerLayout), root.findViewById(R.id.bannerButton));
    }
}
