/*
 * Gives typed access to the views of report_screen. inflate creates the layout without attaching
 * it, adds it to parent if asked, and passes the root to bind. bind looks up each child by id and
 * calls the single constructor. The root CoordinatorLayout is passed twice, once as the unkept
 * first parameter and once as root, which getRoot returns.
 */
package app.views.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import lanvovan.melravo.R;

public final class ReportScreenBinding {
  public final LinearLayout containerTop;

  public final FloatingActionButton fabPrimary;

  public final FloatingActionButton fabSecondary;

  public final ProgressBar progressBar;

  public final CoordinatorLayout root;

  public final LinearProgressIndicator progressIndicator;

  public final RecyclerView recyclerPrimary;

  public final RecyclerView recyclerSecondary;

  public final EditText inputSearch;

  public final View dividerView;

  public final TextView emptyText;

  public final View locationBottomSheet;

  // The first parameter is accepted but not kept.
  public ReportScreenBinding(CoordinatorLayout rootView,
      LinearLayout containerTop, FloatingActionButton fabPrimary,
      FloatingActionButton fabSecondary, ProgressBar progressBar,
      CoordinatorLayout root, LinearProgressIndicator progressIndicator,
      RecyclerView recyclerPrimary, RecyclerView recyclerSecondary,
      EditText inputSearch, View dividerView, TextView emptyText, View locationBottomSheet) {
    this.containerTop = containerTop;
    this.fabPrimary = fabPrimary;
    this.fabSecondary = fabSecondary;
    this.progressBar = progressBar;
    this.root = root;
    this.progressIndicator = progressIndicator;
    this.recyclerPrimary = recyclerPrimary;
    this.recyclerSecondary = recyclerSecondary;
    this.inputSearch = inputSearch;
    this.dividerView = dividerView;
    this.emptyText = emptyText;
    this.locationBottomSheet = locationBottomSheet;
  }

  public CoordinatorLayout getRoot() {
    return root;
  }

  public static ReportScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root rather than parent, so the casts
    // in bind hold; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.report_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ReportScreenBinding bind(View rootView) {
    // Both CoordinatorLayout casts apply to the same view and throw ClassCastException if
    // report_screen's root is another type. Each lookup is cast to its parameter type, so for
    // example progressIndicator must be a LinearProgressIndicator and containerTop a LinearLayout;
    // an absent id gives null.
    return new ReportScreenBinding((CoordinatorLayout) rootView, rootView.findViewById(R.id.containerTop),
        rootView.findViewById(R.id.fabPrimary), rootView.findViewById(R.id.fabSecondary),
        rootView.findViewById(R.id.progressBar), (CoordinatorLayout) rootView,
        rootView.findViewById(R.id.progressIndicator), rootView.findViewById(R.id.recyclerPrimary),
        rootView.findViewById(R.id.recyclerSecondary), rootView.findViewById(R.id.inputSearch),
        rootView.findViewById(R.id.dividerView), rootView.findViewById(R.id.emptyText),
        rootView.findViewById(R.id.locationBottomSheet));
  }
}
