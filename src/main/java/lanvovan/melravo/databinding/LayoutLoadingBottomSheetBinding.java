package lanvovan.melravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import lanvovan.melravo.R;

public final class LayoutLoadingBottomSheetBinding {
  private final LinearLayout rootView;


  private LayoutLoadingBottomSheetBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutLoadingBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutLoadingBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_loading_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutLoadingBottomSheetBinding bind(View rootView) {
    return new LayoutLoadingBottomSheetBinding((LinearLayout) rootView);
  }
}
