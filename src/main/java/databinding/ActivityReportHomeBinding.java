package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import lanvovan.melravo.R;

/** The binding of the complaints home screen (activity_report_home). */
public final class ActivityReportHomeBinding {
    private final CoordinatorLayout rootView;
    public final CoordinatorLayout coordinatorLayout;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView countText;
    public final TextView allHistory;
    public final ProgressBar loading;
    public final RecyclerView recycleViewContainer;
    public final ImageButton fabBack;
    public final FloatingActionButton fabAdd;

    private ActivityReportHomeBinding(CoordinatorLayout rootView, SwipeRefreshLayout swipeRefresh, TextView countText, TextView allHistory, ProgressBar loading, RecyclerView recycleViewContainer, ImageButton fabBack, FloatingActionButton fabAdd) {
        this.rootView = rootView;
        this.coordinatorLayout = rootView;
        this.swipeRefresh = swipeRefresh;
        this.countText = countText;
        this.allHistory = allHistory;
        this.loading = loading;
        this.recycleViewContainer = recycleViewContainer;
        this.fabBack = fabBack;
        this.fabAdd = fabAdd;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityReportHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityReportHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_report_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityReportHomeBinding bind(View rootView) {
        return new ActivityReportHomeBinding((CoordinatorLayout) rootView, rootView.findViewById(R.id.swipeRefresh), rootView.findViewById(R.id.countText), rootView.findViewById(R.id.allHistory), rootView.findViewById(R.id.loading), rootView.findViewById(R.id.recycleViewContainer), rootView.findViewById(R.id.fabBack), rootView.findViewById(R.id.fabAdd));
    }
}
