package adapters;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import sheets.SheetPickLocationBinding;

public final class CardHolderG extends RecyclerView.ViewHolder {
    public final SheetPickLocationBinding binding;
    public final PopularAdapter owner;

    public CardHolderG(PopularAdapter popularAdapter, SheetPickLocationBinding sheetPickLocationBinding) {
        super((CardView) sheetPickLocationBinding.root);
        this.owner = popularAdapter;
        this.binding = sheetPickLocationBinding;
    }
}
