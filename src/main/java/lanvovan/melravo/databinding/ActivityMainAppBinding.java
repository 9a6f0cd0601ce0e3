package lanvovan.melravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import lanvovan.melravo.R;

public final class ActivityMainAppBinding {
    private final RelativeLayout rootView;
    public final FrameLayout container;
    public final BottomNavigationView navView;
    public final FloatingActionButton fabLapor;

    private ActivityMainAppBinding(RelativeLayout rootView, FrameLayout container, BottomNavigationView navView, FloatingActionButton fabLapor) {
        this.rootView = rootView;
        this.container = container;
        this.navView = navView;
        this.fabLapor = fabLapor;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityMainAppBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainAppBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainAppBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.container;
            FrameLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }
            id = R.id.navView;
            BottomNavigationView navView = rootView.findViewById(id);
            if (navView == null) {
                break missingId;
            }
            id = R.id.fabLapor;
            FloatingActionButton fabLapor = rootView.findViewById(id);
            if (fabLapor == null) {
                break missingId;
            }
            return new ActivityMainAppBinding((RelativeLayout) rootView, container, navView, fabLapor);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
