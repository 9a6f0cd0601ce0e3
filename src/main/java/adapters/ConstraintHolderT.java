package adapters;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import listeners.ItemListener;

import fragments.FragmentBinding;

public final class ConstraintHolderT extends RecyclerView.ViewHolder {
    public final FragmentBinding binding;
    public ItemListener listener;

    public ConstraintHolderT(FragmentBinding fragmentBinding) {
        super((ConstraintLayout) fragmentBinding.root);
        this.binding = fragmentBinding;
    }
}
