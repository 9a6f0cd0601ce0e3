package adapters;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import bindings.BannerSectionBinding;

public final class ItemHolderW extends RecyclerView.ViewHolder {
    public final BannerSectionBinding binding;

    public ItemHolderW(BannerSectionBinding bannerSectionBinding) {
        super((LinearLayout) bannerSectionBinding.root);
        this.binding = bannerSectionBinding;
    }
}
