package viewholders;

import androidx.recyclerview.widget.RecyclerView;

import app.views.FragmentBinding;

/** A report history row whose report number a tap copies. */
public final class CopyTextHolder extends RecyclerView.ViewHolder {
    public final FragmentBinding binding;

    public CopyTextHolder(FragmentBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
