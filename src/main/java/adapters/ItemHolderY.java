/*
 * Wraps a TwoLabelBinding as a RecyclerView row with labelFirst as its item view, the same shape
 * as ItemHolderA0.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.views.binding.TwoLabelBinding;

public final class ItemHolderY extends RecyclerView.ViewHolder {
    public final TwoLabelBinding binding;

    public ItemHolderY(TwoLabelBinding twoLabelBinding) {
        // The item view is labelFirst itself, so that view is what RecyclerView recycles and
        // positions.
        super(twoLabelBinding.labelFirst);
        this.binding = twoLabelBinding;
    }
}
