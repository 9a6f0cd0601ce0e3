package bindings;

import android.view.View;

/** A chip or row's view binding: its root view. */
public final class BottomSheetPermissionBinding {
    public final View root;

    public BottomSheetPermissionBinding(View root) {
        this.root = root;
    }
}
