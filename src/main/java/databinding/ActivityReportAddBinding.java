package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;
import lanvovan.melravo.R;

public final class ActivityReportAddBinding {
    private final CoordinatorLayout rootView;
    public final CoordinatorLayout coordinator;
    public final ImageButton fabBack;
    public final TextView textTitle;
    public final TextView textStep;
    public final LinearLayout progressContainer;
    public final ViewPager2 viewPager;
    public final Button buttonPrevious;
    public final Button buttonNext;
    public final NestedScrollView scrollView;

    private ActivityReportAddBinding(CoordinatorLayout rootView, ImageButton fabBack, TextView textTitle, TextView textStep, LinearLayout progressContainer, ViewPager2 viewPager, Button buttonPrevious, Button buttonNext, NestedScrollView scrollView) {
        this.rootView = rootView;
        this.coordinator = rootView;
        this.fabBack = fabBack;
        this.textTitle = textTitle;
        this.textStep = textStep;
        this.progressContainer = progressContainer;
        this.viewPager = viewPager;
        this.buttonPrevious = buttonPrevious;
        this.buttonNext = buttonNext;
        this.scrollView = scrollView;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityReportAddBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityReportAddBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_report_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityReportAddBinding bind(View rootView) {
        return new ActivityReportAddBinding((CoordinatorLayout) rootView, rootView.findViewById(R.id.fabBack), rootView.findViewById(R.id.textTitle), rootView.findViewById(R.id.textStep), rootView.findViewById(R.id.progressContainer), rootView.findViewById(R.id.viewPager), rootView.findViewById(R.id.buttonPrevious), rootView.findViewById(R.id.buttonNext), rootView.findViewById(R.id.scrollView));
    }
}
