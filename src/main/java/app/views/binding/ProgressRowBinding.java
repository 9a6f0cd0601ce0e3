/*
 * Pairs a section container with its loading indicator and list, all read from an already inflated
 * home view. The two factories differ only in which three ids they look up. Nothing is inflated or
 * attached here, and a missing id leaves the matching field null.
 */
package app.views.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import lanvovan.melravo.R;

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

  /** The popular services part of the home screen. */
  public static ProgressRowBinding bindPopular(View root) {
    return new ProgressRowBinding(root.findViewById(R.id.sectionPopular), root.findViewById(R.id.loadingPopular),
        root.findViewById(R.id.rvPopular));
  }

  /** The categories part of the home screen. */
  public static ProgressRowBinding bindCategory(View root) {
    return new ProgressRowBinding(root.findViewById(R.id.sectionCategory), root.findViewById(R.id.loadingCategory),
        root.findViewById(R.id.rvCategory));
  }
}
