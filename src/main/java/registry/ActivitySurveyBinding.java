package registry;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import lanvovan.melravo.R;

/** Binding of activity_survey, the survey list screen. */
public final class ActivitySurveyBinding {
    public final View root;
    public final LinearLayout toolbar;
    public final ImageView fabBack;
    public final Button fab112;
    public final ProgressBar loading;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recycleViewContainer;

    private ActivitySurveyBinding(View root) {
        this.root = root;
        this.toolbar = root.findViewById(R.id.toolbar);
        this.fabBack = root.findViewById(R.id.fabBack);
        this.fab112 = root.findViewById(R.id.fab112);
        this.loading = root.findViewById(R.id.loading);
        this.swipeRefresh = root.findViewById(R.id.swipeRefresh);
        this.recycleViewContainer = root.findViewById(R.id.recycleViewContainer);
    }

    public View getRoot() {
        return root;
    }

    public static ActivitySurveyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySurveyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_survey, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySurveyBinding bind(View root) {
        return new ActivitySurveyBinding(root);
    }
}
