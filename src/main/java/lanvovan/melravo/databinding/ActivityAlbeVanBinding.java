package lanvovan.melravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import lanvovan.melravo.R;

/** The public reports screen (activity_albe_van); its list is read under two names (recyclerView, recycleViewContainer). */
public final class ActivityAlbeVanBinding {
    private final CoordinatorLayout rootView;
    public final CoordinatorLayout coordinator;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    public final RecyclerView recycleViewContainer;
    public final ProgressBar loading;
    public final FloatingActionButton btnTop;
    public final Button fab112;

    private ActivityAlbeVanBinding(CoordinatorLayout rootView, SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView, ProgressBar loading, FloatingActionButton btnTop, Button fab112) {
        this.rootView = rootView;
        this.coordinator = rootView;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        this.recycleViewContainer = recyclerView;
        this.loading = loading;
        this.btnTop = btnTop;
        this.fab112 = fab112;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityAlbeVanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAlbeVanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_albe_van, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAlbeVanBinding bind(View rootView) {
        return new ActivityAlbeVanBinding((CoordinatorLayout) rootView, rootView.findViewById(R.id.swipeRefresh), rootView.findViewById(R.id.recyclerView), rootView.findViewById(R.id.loading), rootView.findViewById(R.id.btnTop), rootView.findViewById(R.id.fab112));
    }
}
