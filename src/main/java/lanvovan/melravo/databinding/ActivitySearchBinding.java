package lanvovan.melravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import lanvovan.melravo.R;

public final class ActivitySearchBinding {
    private final LinearLayout rootView;
    public final View fabBack;
    public final EditText searchEditText;
    public final TextView tvHeaderKategori;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
    public final TextView tvEmptyState;

    private ActivitySearchBinding(LinearLayout rootView, View fabBack, EditText searchEditText, TextView tvHeaderKategori, RecyclerView recyclerView, ProgressBar progressBar, TextView tvEmptyState) {
        this.rootView = rootView;
        this.fabBack = fabBack;
        this.searchEditText = searchEditText;
        this.tvHeaderKategori = tvHeaderKategori;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.tvEmptyState = tvEmptyState;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySearchBinding bind(View rootView) {
        return new ActivitySearchBinding((LinearLayout) rootView, rootView.findViewById(R.id.fabBack), rootView.findViewById(R.id.searchEditText), rootView.findViewById(R.id.tvHeaderKategori), rootView.findViewById(R.id.recyclerView), rootView.findViewById(R.id.progressBar), rootView.findViewById(R.id.tvEmptyState));
    }
}
