package lanvovan.melravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import lanvovan.melravo.R;

public final class ActivityBloodBinding {
    private final LinearLayout rootView;
    public final ImageView fabBack;
    public final TextView textWaktu;
    public final ProgressBar progress;
    public final ProgressBar loading;
    public final SwipeRefreshLayout swipeRefresh;
    public final FrameLayout frameLayout;
    public final RecyclerView recycler;

    private ActivityBloodBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.fabBack = rootView.findViewById(R.id.fabBack);
        this.textWaktu = rootView.findViewById(R.id.textWaktu);
        this.progress = rootView.findViewById(R.id.progress);
        this.loading = rootView.findViewById(R.id.loading);
        this.swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        this.frameLayout = rootView.findViewById(R.id.frameLayout);
        this.recycler = rootView.findViewById(R.id.recycler);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityBloodBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBloodBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_blood, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBloodBinding bind(View root) {
        return new ActivityBloodBinding((LinearLayout) root);
    }
}
