package rows;

import android.view.View;

/** A list row's view binding: its root view. */
public final class ItemRowBinding {
    public final View root;

    public ItemRowBinding(View root) {
        this.root = root;
    }
}
