package lanvovan.melravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import lanvovan.melravo.R;

public final class BottomSheetPermissionBinding {
  private final LinearLayout rootView;

  public final Button btnGrantedPermissionLocation;

  private BottomSheetPermissionBinding(LinearLayout rootView, Button btnGrantedPermissionLocation) {
    this.rootView = rootView;
    this.btnGrantedPermissionLocation = btnGrantedPermissionLocation;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomSheetPermissionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetPermissionBinding bind(View rootView) {
    return new BottomSheetPermissionBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.btnGrantedPermissionLocation));
  }
}
