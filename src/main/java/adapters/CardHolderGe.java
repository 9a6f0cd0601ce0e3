/*
 * Wraps an EmptyStateBinding as a RecyclerView row whose item view is the binding's root, cast to
 * MaterialCardView.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.tasks.EmptyStateBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardHolderGe extends RecyclerView.ViewHolder {
    public final EmptyStateBinding binding;

    public CardHolderGe(EmptyStateBinding emptyStateBinding) {
        // The cast throws ClassCastException when the root is not a MaterialCardView.
        super((MaterialCardView) emptyStateBinding.root);
        this.binding = emptyStateBinding;
    }
}
