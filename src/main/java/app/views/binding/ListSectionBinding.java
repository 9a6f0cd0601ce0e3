package app.views.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ListSectionBinding {
  public final View rootView;

  public final TextView titleText;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public ListSectionBinding(View rootView, TextView titleText,
      ProgressBar progressBar, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  // The first parameter is accepted but not kept.
  public ListSectionBinding(LinearLayout layout, View rootView,
      ProgressBar progressBar, RecyclerView recyclerView,
      TextView titleText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }
}
