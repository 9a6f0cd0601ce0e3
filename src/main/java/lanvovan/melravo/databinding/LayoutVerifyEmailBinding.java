package lanvovan.melravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;

import lanvovan.melravo.R;

public final class LayoutVerifyEmailBinding {
  private final View rootView;

  public final RelativeLayout container;
  public final TextView messageText;
  public final TextView linkText;
  public final MaterialButton actionButton;

  private LayoutVerifyEmailBinding(View rootView, RelativeLayout container, TextView messageText, TextView linkText, MaterialButton actionButton) {
    this.rootView = rootView;
    this.container = container;
    this.messageText = messageText;
    this.linkText = linkText;
    this.actionButton = actionButton;
  }

  public View getRoot() {
    return rootView;
  }

  public static LayoutVerifyEmailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutVerifyEmailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_verify_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutVerifyEmailBinding bind(View rootView) {
    return new LayoutVerifyEmailBinding((View) rootView,
        rootView.findViewById(R.id.container),
        rootView.findViewById(R.id.messageText),
        rootView.findViewById(R.id.linkText),
        rootView.findViewById(R.id.actionButton));
  }
}
