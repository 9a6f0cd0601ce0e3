/*
 * Row holder that keeps a RowBinding and uses its root, which must be a FrameLayout, as the item
 * view.
 */
package adapters;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import bindings.RowBinding;

public final class FrameHolderU extends RecyclerView.ViewHolder {
    public final RowBinding binding;

    public FrameHolderU(RowBinding bannerSectionBinding) {
        super((FrameLayout) bannerSectionBinding.root);
        this.binding = bannerSectionBinding;
    }
}
