package app.tasks;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import lanvovan.melravo.R;

/** Binding of the included layout_empty_state (emptyLayout, emptyText, emptyButton); JelajahAdapter also holds item_lokasi in it. */
public final class EmptyStateBinding {
    public final View root;
    public final LinearLayout emptyLayout;
    public final TextView emptyText;
    public final Button emptyButton;
    public final TextView txtAlamat;
    public final TextView txtJarak;
    public final TextView txtNamaLokasi;

    private EmptyStateBinding(View root, LinearLayout emptyLayout, TextView emptyText, Button emptyButton) {
        this.root = root;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
        this.emptyButton = emptyButton;
        this.txtAlamat = null;
        this.txtJarak = null;
        this.txtNamaLokasi = null;
    }

    public EmptyStateBinding(LinearLayout root, TextView txtAlamat, TextView txtJarak, TextView txtNamaLokasi, int kind) {
        this.root = root;
        this.emptyLayout = null;
        this.emptyText = null;
        this.emptyButton = null;
        this.txtAlamat = txtAlamat;
        this.txtJarak = txtJarak;
        this.txtNamaLokasi = txtNamaLokasi;
    }

    public View getRoot() {
        return root;
    }

    public static EmptyStateBinding bind(View root) {
        return new EmptyStateBinding(root, root.findViewById(R.id.emptyLayout), root.findViewById(R.id.emptyText),
                root.findViewById(R.id.emptyButton));
    }
}
