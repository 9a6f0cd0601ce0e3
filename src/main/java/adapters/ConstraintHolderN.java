package adapters;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bindings.BannerSectionBinding;

public final class ConstraintHolderN extends RecyclerView.ViewHolder {
    public final BannerSectionBinding binding;

    public ConstraintHolderN(BannerSectionBinding bannerSectionBinding) {
        super((ConstraintLayout) bannerSectionBinding.root);
        this.binding = bannerSectionBinding;
    }
}
