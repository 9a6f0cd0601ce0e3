/*
 * Wraps an EmptyStateBinding as a RecyclerView row whose item view is the binding's root, cast to
 * FrameLayout.
 */
package adapters;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.tasks.EmptyStateBinding;

public final class FrameHolderH extends RecyclerView.ViewHolder {
    public final EmptyStateBinding binding;

    public FrameHolderH(EmptyStateBinding emptyStateBinding) {
        // The cast throws ClassCastException when the root is not a FrameLayout.
        super((FrameLayout) emptyStateBinding.root);
        this.binding = emptyStateBinding;
    }
}
