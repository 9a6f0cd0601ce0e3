package lanvovan.melravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import lanvovan.melravo.R;

public final class ActivityAllServicesBinding {
    private final LinearLayout rootView;
    public final View fabBack;
    public final TextView textTitle;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    public final ProgressBar loading;
    public final View layoutError;
    public final TextView textError;
    public final View buttonRetry;
    public final View buttonSearch;

    private ActivityAllServicesBinding(LinearLayout rootView, View fabBack, TextView textTitle, SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView, ProgressBar loading, View layoutError, TextView textError, View buttonRetry, View buttonSearch) {
        this.rootView = rootView;
        this.fabBack = fabBack;
        this.textTitle = textTitle;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        this.loading = loading;
        this.layoutError = layoutError;
        this.textError = textError;
        this.buttonRetry = buttonRetry;
        this.buttonSearch = buttonSearch;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAllServicesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAllServicesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_all_services, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAllServicesBinding bind(View rootView) {
        return new ActivityAllServicesBinding((LinearLayout) rootView, rootView.findViewById(R.id.fabBack), rootView.findViewById(R.id.textTitle), rootView.findViewById(R.id.swipeRefresh), rootView.findViewById(R.id.recyclerView), rootView.findViewById(R.id.loading), rootView.findViewById(R.id.layoutError), rootView.findViewById(R.id.textError), rootView.findViewById(R.id.buttonRetry), rootView.findViewById(R.id.buttonSearch));
    }
}
