package bindings;

import android.view.View;

/** A chip or row's view binding: its root view. */
public final class ChipBinding {
    public final View root;

    public ChipBinding(View root) {
        this.root = root;
    }
}
