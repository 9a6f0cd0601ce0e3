/*
 * Inflates the item_section_report_header row and binds its two required children, failing when
 * either is missing. Lookups run in order, containerKel and then txtKec, and the first one that
 * comes back null names the view in the error.
 */
package app.views.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import lanvovan.melravo.R;

public final class ItemSectionReportHeaderBinding {
  public final LinearLayout rootView;

  public final LinearLayout containerKel;

  public final TextView kecamatanText;

  public ItemSectionReportHeaderBinding(LinearLayout rootView,
      LinearLayout containerKel, TextView kecamatanText) {
    this.rootView = rootView;
    this.containerKel = containerKel;
    this.kecamatanText = kecamatanText;
  }

  /**
   * The row is never attached here; parent only supplies layout params. There is no getRoot, so
   * the root is read through rootView.
   */
  public static ItemSectionReportHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_section_report_header, parent, false);
    // id tracks the view being looked up so the error can name it.
    int id = R.id.containerKel;
    LinearLayout containerKel = (LinearLayout) root.findViewById(R.id.containerKel);
    if (containerKel != null) {
      id = R.id.txtKec;
      TextView kecamatanText = (TextView) root.findViewById(R.id.txtKec);
      if (kecamatanText != null) {
        return new ItemSectionReportHeaderBinding((LinearLayout) root, containerKel,
            kecamatanText);
      }
    }
    // getResourceName gives the full package:type/entry form, so a missing label produces a
    // message ending in id/txtKec.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
