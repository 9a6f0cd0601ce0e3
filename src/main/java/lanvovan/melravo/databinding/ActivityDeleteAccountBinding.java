package lanvovan.melravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import lanvovan.melravo.R;

public final class ActivityDeleteAccountBinding {
  private final LinearLayout rootView;

  public final MaterialButton buttonCancel;

  public final MaterialButton buttonDelete;

  public final FloatingActionButton fabBack;

  private ActivityDeleteAccountBinding(LinearLayout rootView, MaterialButton buttonCancel,
      MaterialButton buttonDelete, FloatingActionButton fabBack) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonDelete = buttonDelete;
    this.fabBack = fabBack;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityDeleteAccountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDeleteAccountBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDeleteAccountBinding bind(View rootView) {
    return new ActivityDeleteAccountBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.buttonCancel), rootView.findViewById(R.id.buttonDelete),
        rootView.findViewById(R.id.fabBack));
  }
}
