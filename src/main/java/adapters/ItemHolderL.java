/*
 * Wraps an ItemSectionReportHeaderBinding as a RecyclerView row whose item view is the binding's
 * rootView field, passed without a cast.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.views.binding.ItemSectionReportHeaderBinding;

public final class ItemHolderL extends RecyclerView.ViewHolder {
    public final ItemSectionReportHeaderBinding binding;

    public ItemHolderL(ItemSectionReportHeaderBinding itemSectionReportHeaderBinding) {
        // No cast is made here, so any View type held in rootView is accepted as the item view.
        super(itemSectionReportHeaderBinding.rootView);
        this.binding = itemSectionReportHeaderBinding;
    }
}
