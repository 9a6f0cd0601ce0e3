package app.views.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lanvovan.melravo.R;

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

  /** The news part of the home screen. */
  public static ListSectionBinding bindNews(View root) {
    return new ListSectionBinding(root.findViewById(R.id.sectionNews), root.findViewById(R.id.titleNews),
        root.findViewById(R.id.loadingNews), root.findViewById(R.id.rvNews));
  }

  /** The video part of the home screen. */
  public static ListSectionBinding bindYoutube(View root) {
    return new ListSectionBinding(root.findViewById(R.id.sectionYoutube), root.findViewById(R.id.titleYoutube),
        root.findViewById(R.id.loadingYoutube), root.findViewById(R.id.rvYoutube));
  }
}
