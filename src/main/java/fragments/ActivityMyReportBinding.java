package fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import lanvovan.melravo.R;

/**
 * The binding of the "my reports" screen (activity_my_report). The screen reads its list, progress and refresh views
 * under two names (recycleViewContainer/recyclerView, loading/progressBar, swipeRefreshActivity/swipeRefresh).
 */
public final class ActivityMyReportBinding {
    private final CoordinatorLayout rootView;
    public final View root;
    public final ImageButton fabBack;
    public final Button btnFilterStatus;
    public final Button fab112;
    public final FloatingActionButton btnTop;
    public final ProgressBar loading;
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout swipeRefreshActivity;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recycleViewContainer;
    public final RecyclerView recyclerView;

    private ActivityMyReportBinding(CoordinatorLayout rootView, ImageButton fabBack, Button btnFilterStatus, Button fab112, FloatingActionButton btnTop, ProgressBar loading, SwipeRefreshLayout swipeRefreshActivity, RecyclerView recycleViewContainer) {
        this.rootView = rootView;
        this.root = rootView;
        this.fabBack = fabBack;
        this.btnFilterStatus = btnFilterStatus;
        this.fab112 = fab112;
        this.btnTop = btnTop;
        this.loading = loading;
        this.progressBar = loading;
        this.swipeRefreshActivity = swipeRefreshActivity;
        this.swipeRefresh = swipeRefreshActivity;
        this.recycleViewContainer = recycleViewContainer;
        this.recyclerView = recycleViewContainer;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityMyReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMyReportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_my_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMyReportBinding bind(View rootView) {
        return new ActivityMyReportBinding((CoordinatorLayout) rootView, rootView.findViewById(R.id.fabBack), rootView.findViewById(R.id.btnFilterStatus), rootView.findViewById(R.id.fab112), rootView.findViewById(R.id.btnTop), rootView.findViewById(R.id.loading), rootView.findViewById(R.id.swipeRefreshActivity), rootView.findViewById(R.id.recycleViewContainer));
    }
}
