package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import lanvovan.melravo.R;

/** The binding of layout_bottom_sheet_kecamatan: the searchable list sheet (districts, categories). */
public final class LayoutBottomSheetKecamatanBinding {
    private final LinearLayout rootView;
    public final MaterialToolbar toolbar;
    public final EditText searchInput;
    public final ProgressBar loading;
    public final LinearLayout emptyContainer;
    public final TextView textEmpty;
    public final FrameLayout resultContainer;
    public final FrameLayout recycleViewContainer;
    public final RecyclerView recyclerView;

    private LayoutBottomSheetKecamatanBinding(LinearLayout rootView, MaterialToolbar toolbar, EditText searchInput,
            ProgressBar loading, LinearLayout emptyContainer, TextView textEmpty, FrameLayout resultContainer,
            FrameLayout recycleViewContainer, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.searchInput = searchInput;
        this.loading = loading;
        this.emptyContainer = emptyContainer;
        this.textEmpty = textEmpty;
        this.resultContainer = resultContainer;
        this.recycleViewContainer = recycleViewContainer;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutBottomSheetKecamatanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutBottomSheetKecamatanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_bottom_sheet_kecamatan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutBottomSheetKecamatanBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            MaterialToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) break missingId;
            id = R.id.searchInput;
            EditText searchInput = rootView.findViewById(id);
            if (searchInput == null) break missingId;
            id = R.id.loading;
            ProgressBar loading = rootView.findViewById(id);
            if (loading == null) break missingId;
            id = R.id.emptyContainer;
            LinearLayout emptyContainer = rootView.findViewById(id);
            if (emptyContainer == null) break missingId;
            id = R.id.textEmpty;
            TextView textEmpty = rootView.findViewById(id);
            if (textEmpty == null) break missingId;
            id = R.id.resultContainer;
            FrameLayout resultContainer = rootView.findViewById(id);
            if (resultContainer == null) break missingId;
            id = R.id.recycleViewContainer;
            FrameLayout recycleViewContainer = rootView.findViewById(id);
            if (recycleViewContainer == null) break missingId;
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) break missingId;
            return new LayoutBottomSheetKecamatanBinding((LinearLayout) rootView, toolbar, searchInput, loading,
                    emptyContainer, textEmpty, resultContainer, recycleViewContainer, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
