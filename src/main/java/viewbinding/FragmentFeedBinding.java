package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import lanvovan.melravo.R;

/** The binding of the feed tab (fragment_feed). */
public final class FragmentFeedBinding {
    private final CoordinatorLayout rootView;
    public final View statusBarOverlay;
    public final View searchbar;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recycler;
    public final FloatingActionButton btnTop;
    public final Button fab112;

    private FragmentFeedBinding(CoordinatorLayout rootView, View statusBarOverlay, View searchbar, SwipeRefreshLayout swipeRefresh, RecyclerView recycler, FloatingActionButton btnTop, Button fab112) {
        this.rootView = rootView;
        this.statusBarOverlay = statusBarOverlay;
        this.searchbar = searchbar;
        this.swipeRefresh = swipeRefresh;
        this.recycler = recycler;
        this.btnTop = btnTop;
        this.fab112 = fab112;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentFeedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_feed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentFeedBinding bind(View rootView) {
        return new FragmentFeedBinding((CoordinatorLayout) rootView, rootView.findViewById(R.id.statusBarOverlay), rootView.findViewById(R.id.searchbar), rootView.findViewById(R.id.swipeRefresh), rootView.findViewById(R.id.recycler), rootView.findViewById(R.id.btnTop), rootView.findViewById(R.id.fab112));
    }
}
