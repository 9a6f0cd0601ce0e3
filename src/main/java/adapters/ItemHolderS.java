/*
 * Row holder that keeps a RowBinding and uses its root, which must be a LinearLayout, as the item
 * view.
 */
package adapters;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import bindings.RowBinding;

public final class ItemHolderS extends RecyclerView.ViewHolder {
    public final RowBinding binding;

    public ItemHolderS(RowBinding bannerSectionBinding) {
        super((LinearLayout) bannerSectionBinding.root);
        this.binding = bannerSectionBinding;
    }
}
