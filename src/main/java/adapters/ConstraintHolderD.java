/*
 * Wraps an EmptyStateBinding as a RecyclerView row whose item view is the binding's root, cast to
 * ConstraintLayout.
 */
package adapters;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.tasks.EmptyStateBinding;

public final class ConstraintHolderD extends RecyclerView.ViewHolder {
    public final EmptyStateBinding binding;

    public ConstraintHolderD(EmptyStateBinding emptyStateBinding) {
        // The cast throws ClassCastException when the root is not a ConstraintLayout.
        super((ConstraintLayout) emptyStateBinding.root);
        this.binding = emptyStateBinding;
    }
}
