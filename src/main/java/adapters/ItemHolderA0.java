/*
 * Wraps a TwoLabelBinding as a RecyclerView row, using the binding's labelFirst view as the item
 * view.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.views.binding.TwoLabelBinding;

public final class ItemHolderA0 extends RecyclerView.ViewHolder {
    public final TwoLabelBinding binding;

    public ItemHolderA0(TwoLabelBinding twoLabelBinding) {
        // The item view is labelFirst itself, not a root field, so RecyclerView recycles and
        // positions that view.
        super(twoLabelBinding.labelFirst);
        this.binding = twoLabelBinding;
    }
}
