package adapters;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import bindings.BannerSectionBinding;

public final class ItemHolderS extends RecyclerView.ViewHolder {
    public final BannerSectionBinding binding;

    public ItemHolderS(BannerSectionBinding bannerSectionBinding) {
        super((LinearLayout) bannerSectionBinding.root);
        this.binding = bannerSectionBinding;
    }
}
