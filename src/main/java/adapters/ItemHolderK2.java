/*
 * Row holder that keeps a ChipBinding but casts its root to LinearLayout, unlike ChipHolder, which
 * casts the same kind of root to Chip.
 */
package adapters;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import bindings.ChipBinding;

public final class ItemHolderK2 extends RecyclerView.ViewHolder {
    public final ChipBinding binding;

    public ItemHolderK2(ChipBinding bottomSheetPermissionBinding) {
        super((LinearLayout) bottomSheetPermissionBinding.root);
        this.binding = bottomSheetPermissionBinding;
    }
}
