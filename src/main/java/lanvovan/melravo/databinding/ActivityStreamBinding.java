package lanvovan.melravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import lanvovan.melravo.R;

public final class ActivityStreamBinding {
    private final FrameLayout rootView;
    public final PlayerView playerView;
    public final TextView title;
    public final ProgressBar progressBar;

    private ActivityStreamBinding(FrameLayout rootView, PlayerView playerView, TextView title, ProgressBar progressBar) {
        this.rootView = rootView;
        this.playerView = playerView;
        this.title = title;
        this.progressBar = progressBar;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityStreamBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityStreamBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_stream, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityStreamBinding bind(View root) {
        return new ActivityStreamBinding((FrameLayout) root, root.findViewById(R.id.playerView),
                root.findViewById(R.id.title), root.findViewById(R.id.progressBar));
    }
}
