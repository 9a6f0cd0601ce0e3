/*
 * Row holder that keeps an ActivityMyReportBinding and uses its ConstraintLayout root as the item
 * view; the constructor leaves listener null, to be set later.
 */
package adapters;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import listeners.ItemListener;

import fragments.ActivityMyReportBinding;

public final class ConstraintHolderT extends RecyclerView.ViewHolder {
    public final ActivityMyReportBinding binding;
    public ItemListener listener;

    public ConstraintHolderT(ActivityMyReportBinding fragmentBinding) {
        super((ConstraintLayout) fragmentBinding.root);
        this.binding = fragmentBinding;
    }
}
