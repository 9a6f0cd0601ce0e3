package app.tasks;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import lanvovan.melravo.R;

/** One name for several of the app's holders; each constructor is one of them. */
public final class EmptyStateBinding {
    private ViewModelProvider provider;
    public View root;
    public LinearLayout emptyLayout;
    public TextView emptyText;
    public Button emptyButton;
    public TextView txtAlamat;
    public TextView txtJarak;
    public TextView txtNamaLokasi;

    /** The view models of a store, made by the factory. */
    public EmptyStateBinding(ViewModelStore store, ViewModelProvider.Factory factory, CreationExtras extras) {
        this.provider = new ViewModelProvider(store, factory, extras);
    }

    public <T extends ViewModel> T getViewModel(String key, KClass<T> modelClass) {
        return provider.get(key, JvmClassMappingKt.getJavaClass(modelClass));
    }

    /** The included layout_empty_state: emptyLayout, emptyText, emptyButton. */
    private EmptyStateBinding(View root, LinearLayout emptyLayout, TextView emptyText, Button emptyButton) {
        this.root = root;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
        this.emptyButton = emptyButton;
    }

    /** JelajahAdapter's item_lokasi row. */
    public EmptyStateBinding(LinearLayout root, TextView txtAlamat, TextView txtJarak, TextView txtNamaLokasi, int kind) {
        this.root = root;
        this.txtAlamat = txtAlamat;
        this.txtJarak = txtJarak;
        this.txtNamaLokasi = txtNamaLokasi;
    }

    /** A holder made for its owner. */
    public Object owner;

    public EmptyStateBinding(Object owner) {
        this.owner = owner;
    }

    /** The empty layout and its button under the names a report list reads them. */
    public LinearLayout getContainer() {
        return emptyLayout;
    }

    public Button getRetryButton() {
        return emptyButton;
    }

    public View getRoot() {
        return root;
    }

    public static EmptyStateBinding bind(View root) {
        return new EmptyStateBinding(root, root.findViewById(R.id.emptyLayout), root.findViewById(R.id.emptyText),
                root.findViewById(R.id.emptyButton));
    }
}
