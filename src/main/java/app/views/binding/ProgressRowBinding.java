package app.views.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

public final class ProgressRowBinding {
  public final View rootView;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public ProgressRowBinding(View rootView, ProgressBar progressBar,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

}
