/*
 * Row holder whose item view is the Chip root of a ChipBinding; it keeps that binding and the
 * ListenerWrapper passed in for later use.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import bindings.ChipBinding;

import com.google.android.material.chip.Chip;

public final class ChipHolder extends RecyclerView.ViewHolder {
    public final ChipBinding binding;
    public final ListenerWrapper owner;

    public ChipHolder(ListenerWrapper listenerWrapper, ChipBinding bottomSheetPermissionBinding) {
        super((Chip) bottomSheetPermissionBinding.root);
        this.owner = listenerWrapper;
        this.binding = bottomSheetPermissionBinding;
    }
}
