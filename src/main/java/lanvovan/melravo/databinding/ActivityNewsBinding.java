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

public final class ActivityNewsBinding {
    private final LinearLayout rootView;
    public final View fabBack;
    public final TextView textTitle;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    public final ProgressBar loading;
    public final View layoutError;
    public final TextView textError;
    public final View buttonRetry;

    private ActivityNewsBinding(LinearLayout rootView, View fabBack, TextView textTitle, SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView, ProgressBar loading, View layoutError, TextView textError, View buttonRetry) {
        this.rootView = rootView;
        this.fabBack = fabBack;
        this.textTitle = textTitle;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        this.loading = loading;
        this.layoutError = layoutError;
        this.textError = textError;
        this.buttonRetry = buttonRetry;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityNewsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityNewsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityNewsBinding bind(View rootView) {
        return new ActivityNewsBinding((LinearLayout) rootView, rootView.findViewById(R.id.fabBack), rootView.findViewById(R.id.textTitle), rootView.findViewById(R.id.swipeRefresh), rootView.findViewById(R.id.recyclerView), rootView.findViewById(R.id.loading), rootView.findViewById(R.id.layoutError), rootView.findViewById(R.id.textError), rootView.findViewById(R.id.buttonRetry));
    }
}
