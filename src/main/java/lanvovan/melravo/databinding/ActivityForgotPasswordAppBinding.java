package lanvovan.melravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import lanvovan.melravo.R;

public final class ActivityForgotPasswordAppBinding {
  private final ScrollView rootView;

  public final LinearLayout main;
  public final FloatingActionButton fabBack;
  public final TextInputLayout textInputLayout;
  public final TextInputEditText txtEmail;
  public final MaterialButton buttonForget;
  public final TextView linkPrivacyTerm;

  private ActivityForgotPasswordAppBinding(ScrollView rootView, LinearLayout main, FloatingActionButton fabBack, TextInputLayout textInputLayout, TextInputEditText txtEmail, MaterialButton buttonForget, TextView linkPrivacyTerm) {
    this.rootView = rootView;
    this.main = main;
    this.fabBack = fabBack;
    this.textInputLayout = textInputLayout;
    this.txtEmail = txtEmail;
    this.buttonForget = buttonForget;
    this.linkPrivacyTerm = linkPrivacyTerm;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  public static ActivityForgotPasswordAppBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityForgotPasswordAppBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forgot_password_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityForgotPasswordAppBinding bind(View rootView) {
    return new ActivityForgotPasswordAppBinding((ScrollView) rootView,
        rootView.findViewById(R.id.main),
        rootView.findViewById(R.id.fabBack),
        rootView.findViewById(R.id.textInputLayout),
        rootView.findViewById(R.id.txtEmail),
        rootView.findViewById(R.id.buttonForget),
        rootView.findViewById(R.id.linkPrivacyTerm));
  }
}
