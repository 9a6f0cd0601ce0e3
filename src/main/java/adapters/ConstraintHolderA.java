package adapters;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bindings.BannerSectionBinding;

public final class ConstraintHolderA extends RecyclerView.ViewHolder {
    public final BannerSectionBinding binding;

    public ConstraintHolderA(BannerSectionBinding bannerSectionBinding) {
        super((ConstraintLayout) bannerSectionBinding.root);
        this.binding = bannerSectionBinding;
    }
}
