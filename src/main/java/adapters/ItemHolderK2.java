package adapters;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import bindings.BottomSheetPermissionBinding;

public final class ItemHolderK2 extends RecyclerView.ViewHolder {
    public final BottomSheetPermissionBinding binding;

    public ItemHolderK2(BottomSheetPermissionBinding bottomSheetPermissionBinding) {
        super((LinearLayout) bottomSheetPermissionBinding.root);
        this.binding = bottomSheetPermissionBinding;
    }
}
