/*
 * Binds a title, a loading indicator and a list for one section of a screen. inflate builds the
 * comment sheet from its own layout, while bindNews and bindYoutube read two sections from an
 * already inflated home view; all three go through the first constructor. rvComments always holds
 * the same RecyclerView as recyclerView, so either name reaches one widget.
 */
package app.views.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lanvovan.melravo.R;

public final class ListSectionBinding {
  /**
   * For the comment sheet this is the inflated root. For home sections it is the section container
   * found by id, which is null if that id is absent.
   */
  public final View rootView;

  public final TextView titleText;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final RecyclerView rvComments;

  /**
   * The title comes before the progress bar here, while the second constructor takes the title
   * last.
   */
  public ListSectionBinding(View rootView, TextView titleText,
      ProgressBar progressBar, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rvComments = recyclerView;
  }

  // The first parameter is accepted but not kept.
  public ListSectionBinding(LinearLayout layout, View rootView,
      ProgressBar progressBar, RecyclerView recyclerView,
      TextView titleText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.rvComments = recyclerView;
  }

  public View getRoot() {
    return rootView;
  }

  /** A complaint's comments in a bottom sheet (bottom_sheet_comment_detail). */
  public static ListSectionBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent, so the root's own size attributes are not applied as layout params,
    // and the view is attached nowhere.
    View root = inflater.inflate(R.layout.bottom_sheet_comment_detail, null, false);
    // emptyComments is stored in titleText, so in this shape titleText is the empty-state label,
    // and loading becomes the progress bar.
    return new ListSectionBinding(root, root.findViewById(R.id.emptyComments), root.findViewById(R.id.loading),
        root.findViewById(R.id.rvComments));
  }

  /** The news part of the home screen. */
  public static ListSectionBinding bindNews(View root) {
    // findViewById returns the first match in root's whole tree, so a duplicate id elsewhere under
    // root would be bound instead of the news view.
    return new ListSectionBinding(root.findViewById(R.id.sectionNews), root.findViewById(R.id.titleNews),
        root.findViewById(R.id.loadingNews), root.findViewById(R.id.rvNews));
  }

  /** The video part of the home screen. */
  public static ListSectionBinding bindYoutube(View root) {
    return new ListSectionBinding(root.findViewById(R.id.sectionYoutube), root.findViewById(R.id.titleYoutube),
        root.findViewById(R.id.loadingYoutube), root.findViewById(R.id.rvYoutube));
  }
}
