package app.views.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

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

  // The first parameter is accepted but not kept.
  public ReportScreenBinding(CoordinatorLayout rootView,
      LinearLayout containerTop, FloatingActionButton fabPrimary,
      FloatingActionButton fabSecondary, ProgressBar progressBar,
      CoordinatorLayout root, LinearProgressIndicator progressIndicator,
      RecyclerView recyclerPrimary, RecyclerView recyclerSecondary,
      EditText inputSearch, View dividerView, TextView emptyText) {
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
  }
}
