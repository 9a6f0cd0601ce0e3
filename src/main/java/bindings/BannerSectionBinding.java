package bindings;

import android.view.View;

/** A row's view binding: its root view. */
public final class BannerSectionBinding {
    public final View root;

    public BannerSectionBinding(View root) {
        this.root = root;
    }
}
