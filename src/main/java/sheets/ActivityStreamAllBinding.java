package sheets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import lanvovan.melravo.R;

/** Binding of activity_stream_all, the CCTV list screen. */
public final class ActivityStreamAllBinding {
    public final View root;
    public final ImageView fabBack;
    public final ProgressBar loading;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recycleViewContainer;

    private ActivityStreamAllBinding(View root) {
        this.root = root;
        this.fabBack = root.findViewById(R.id.fabBack);
        this.loading = root.findViewById(R.id.loading);
        this.swipeRefresh = root.findViewById(R.id.swipeRefresh);
        this.recycleViewContainer = root.findViewById(R.id.recycleViewContainer);
    }

    public View getRoot() {
        return root;
    }

    public static ActivityStreamAllBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityStreamAllBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_stream_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityStreamAllBinding bind(View root) {
        return new ActivityStreamAllBinding(root);
    }
}
