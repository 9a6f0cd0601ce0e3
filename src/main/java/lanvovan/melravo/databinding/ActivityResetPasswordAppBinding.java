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

public final class ActivityResetPasswordAppBinding {
  private final ScrollView rootView;

  public final LinearLayout container;
  public final FloatingActionButton fabBack;
  public final TextInputLayout passwordLayout;
  public final TextInputEditText passwordInput;
  public final TextInputLayout confirmPasswordLayout;
  public final TextInputEditText confirmPasswordInput;
  public final MaterialButton buttonChange;
  public final TextView linkPrivacyTerm;

  private ActivityResetPasswordAppBinding(ScrollView rootView, LinearLayout container, FloatingActionButton fabBack, TextInputLayout passwordLayout, TextInputEditText passwordInput, TextInputLayout confirmPasswordLayout, TextInputEditText confirmPasswordInput, MaterialButton buttonChange, TextView linkPrivacyTerm) {
    this.rootView = rootView;
    this.container = container;
    this.fabBack = fabBack;
    this.passwordLayout = passwordLayout;
    this.passwordInput = passwordInput;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.confirmPasswordInput = confirmPasswordInput;
    this.buttonChange = buttonChange;
    this.linkPrivacyTerm = linkPrivacyTerm;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  public static ActivityResetPasswordAppBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityResetPasswordAppBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reset_password_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityResetPasswordAppBinding bind(View rootView) {
    return new ActivityResetPasswordAppBinding((ScrollView) rootView,
        rootView.findViewById(R.id.container),
        rootView.findViewById(R.id.fabBack),
        rootView.findViewById(R.id.passwordLayout),
        rootView.findViewById(R.id.passwordInput),
        rootView.findViewById(R.id.confirmPasswordLayout),
        rootView.findViewById(R.id.confirmPasswordInput),
        rootView.findViewById(R.id.buttonChange),
        rootView.findViewById(R.id.linkPrivacyTerm));
  }
}
