package lanvovan.melravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import lanvovan.melravo.R;

public final class ActivityLoginAppBinding {
  private final ScrollView rootView;

  public final FloatingActionButton fabBack;
  public final TextInputLayout emailLayout;
  public final TextInputEditText emailInput;
  public final TextInputLayout passwordLayout;
  public final TextInputEditText passwordInput;
  public final MaterialButton loginButton;
  public final TextView forgotPassword;
  public final MaterialButton googleButton;
  public final TextView registerLink;

  private ActivityLoginAppBinding(ScrollView rootView, FloatingActionButton fabBack, TextInputLayout emailLayout, TextInputEditText emailInput, TextInputLayout passwordLayout, TextInputEditText passwordInput, MaterialButton loginButton, TextView forgotPassword, MaterialButton googleButton, TextView registerLink) {
    this.rootView = rootView;
    this.fabBack = fabBack;
    this.emailLayout = emailLayout;
    this.emailInput = emailInput;
    this.passwordLayout = passwordLayout;
    this.passwordInput = passwordInput;
    this.loginButton = loginButton;
    this.forgotPassword = forgotPassword;
    this.googleButton = googleButton;
    this.registerLink = registerLink;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  public static ActivityLoginAppBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLoginAppBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLoginAppBinding bind(View rootView) {
    return new ActivityLoginAppBinding((ScrollView) rootView,
        rootView.findViewById(R.id.fabBack),
        rootView.findViewById(R.id.emailLayout),
        rootView.findViewById(R.id.emailInput),
        rootView.findViewById(R.id.passwordLayout),
        rootView.findViewById(R.id.passwordInput),
        rootView.findViewById(R.id.loginButton),
        rootView.findViewById(R.id.forgotPassword),
        rootView.findViewById(R.id.googleButton),
        rootView.findViewById(R.id.registerLink));
  }
}
