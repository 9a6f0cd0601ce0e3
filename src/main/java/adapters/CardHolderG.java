/*
 * Row holder that shows the CardView root of an ActivityStreamAllBinding and keeps that binding,
 * plus the PopularAdapter passed in, for the code that binds the row.
 */
package adapters;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import sheets.ActivityStreamAllBinding;

public final class CardHolderG extends RecyclerView.ViewHolder {
    public final ActivityStreamAllBinding binding;
    public final PopularAdapter owner;

    public CardHolderG(PopularAdapter popularAdapter, ActivityStreamAllBinding sheetPickLocationBinding) {
        super((CardView) sheetPickLocationBinding.root);
        this.owner = popularAdapter;
        this.binding = sheetPickLocationBinding;
    }
}
