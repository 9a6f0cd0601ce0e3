/*
 * Wraps an EmptyStateBinding as a RecyclerView row whose item view is the binding's root, cast to
 * LinearLayout.
 */
package adapters;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.tasks.EmptyStateBinding;

public final class ItemHolderZ extends RecyclerView.ViewHolder {
    public final EmptyStateBinding binding;

    public ItemHolderZ(EmptyStateBinding emptyStateBinding) {
        // The cast throws ClassCastException when the root is not a LinearLayout.
        super((LinearLayout) emptyStateBinding.root);
        this.binding = emptyStateBinding;
    }
}
