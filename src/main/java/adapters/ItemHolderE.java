/*
 * Wraps an ItemRowBinding as a RecyclerView row whose item view is the binding's root, cast to
 * LinearLayout.
 */
package adapters;

import rows.ItemRowBinding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemHolderE extends RecyclerView.ViewHolder {
    public final ItemRowBinding binding;

    public ItemHolderE(ItemRowBinding itemRowBinding) {
        // The cast throws ClassCastException when the root is not a LinearLayout.
        super((LinearLayout) itemRowBinding.root);
        this.binding = itemRowBinding;
    }
}
