package viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row whose text a tap copies. */
public final class CopyTextHolder extends RecyclerView.ViewHolder {
    public final Binding binding;

    public CopyTextHolder(Binding binding) {
        super(binding.root);
        this.binding = binding;
    }

    /** The row's views. */
    public static final class Binding {
        public final View root;
        public final View contentText;

        public Binding(View root, View contentText) {
            this.root = root;
            this.contentText = contentText;
        }
    }
}
