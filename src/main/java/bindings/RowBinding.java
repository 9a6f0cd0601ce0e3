package bindings;

import android.view.View;

/** A row's view binding: its root view. */
public final class RowBinding {
    public final View root;

    public RowBinding(View root) {
        this.root = root;
    }
}
