/*
 * Wraps an ItemRowBinding as a RecyclerView row, casting its root to LinearLayout, the same shape
 * as ItemHolderE.
 */
package adapters;

import rows.ItemRowBinding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemHolderQ extends RecyclerView.ViewHolder {
    public final ItemRowBinding binding;

    public ItemHolderQ(ItemRowBinding itemRowBinding) {
        // The cast throws ClassCastException when the root is not a LinearLayout.
        super((LinearLayout) itemRowBinding.root);
        this.binding = itemRowBinding;
    }
}
