/*
 * Row holder that keeps a RowBinding and uses its root as the item view; the root must be a
 * ConstraintLayout or the cast throws.
 */
package adapters;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bindings.RowBinding;

public final class ConstraintHolderA extends RecyclerView.ViewHolder {
    public final RowBinding binding;

    public ConstraintHolderA(RowBinding bannerSectionBinding) {
        super((ConstraintLayout) bannerSectionBinding.root);
        this.binding = bannerSectionBinding;
    }
}
