package adapters;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import bindings.BannerSectionBinding;

public final class FrameHolderW extends RecyclerView.ViewHolder {
    public final BannerSectionBinding binding;

    public FrameHolderW(BannerSectionBinding bannerSectionBinding) {
        super((FrameLayout) bannerSectionBinding.root);
        this.binding = bannerSectionBinding;
    }
}
