package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import lanvovan.melravo.R;

public final class ActivityReportDetailBinding {
    private final CoordinatorLayout rootView;
    public final CoordinatorLayout main;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerHorizontal;
    public final MaterialCardView cardCount;
    public final TextView count;
    public final Chip inputName;
    public final TextView labelThird;
    public final TextView inputPhone;
    public final TextView labelSecond;
    public final TextView layoutName;
    public final TextView layoutEmail;
    public final RecyclerView recycleViewContainer;
    public final ImageButton fabBack;

    private ActivityReportDetailBinding(CoordinatorLayout rootView, SwipeRefreshLayout swipeRefresh, RecyclerView recyclerHorizontal, MaterialCardView cardCount, TextView count, Chip inputName, TextView labelThird, TextView inputPhone, TextView labelSecond, TextView layoutName, TextView layoutEmail, RecyclerView recycleViewContainer, ImageButton fabBack) {
        this.rootView = rootView;
        this.main = rootView;
        this.swipeRefresh = swipeRefresh;
        this.recyclerHorizontal = recyclerHorizontal;
        this.cardCount = cardCount;
        this.count = count;
        this.inputName = inputName;
        this.labelThird = labelThird;
        this.inputPhone = inputPhone;
        this.labelSecond = labelSecond;
        this.layoutName = layoutName;
        this.layoutEmail = layoutEmail;
        this.recycleViewContainer = recycleViewContainer;
        this.fabBack = fabBack;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityReportDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityReportDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_report_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityReportDetailBinding bind(View rootView) {
        return new ActivityReportDetailBinding((CoordinatorLayout) rootView, rootView.findViewById(R.id.swipeRefresh), rootView.findViewById(R.id.recyclerHorizontal), rootView.findViewById(R.id.cardCount), rootView.findViewById(R.id.count), rootView.findViewById(R.id.inputName), rootView.findViewById(R.id.labelThird), rootView.findViewById(R.id.inputPhone), rootView.findViewById(R.id.labelSecond), rootView.findViewById(R.id.layoutName), rootView.findViewById(R.id.layoutEmail), rootView.findViewById(R.id.recycleViewContainer), rootView.findViewById(R.id.fabBack));
    }
}
