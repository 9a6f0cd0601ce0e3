package app.views.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import lanvovan.melravo.R;

/** The loading sheet: the logo over a spinner. */
public final class SheetLoadingLogoBinding {
  private final LinearLayout rootView;

  private SheetLoadingLogoBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static SheetLoadingLogoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SheetLoadingLogoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sheet_loading_logo, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static SheetLoadingLogoBinding bind(View root) {
    return new SheetLoadingLogoBinding((LinearLayout) root);
  }
}
