package adapters;

import androidx.recyclerview.widget.RecyclerView;

import bindings.BottomSheetPermissionBinding;

import com.google.android.material.chip.Chip;

public final class ChipHolder extends RecyclerView.ViewHolder {
    public final BottomSheetPermissionBinding binding;
    public final ListenerWrapper owner;

    public ChipHolder(ListenerWrapper listenerWrapper, BottomSheetPermissionBinding bottomSheetPermissionBinding) {
        super((Chip) bottomSheetPermissionBinding.root);
        this.owner = listenerWrapper;
        this.binding = bottomSheetPermissionBinding;
    }
}
