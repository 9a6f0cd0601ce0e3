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

public final class ActivityRegisterAppBinding {
  private final ScrollView rootView;

  public final LinearLayout gridView;
  public final FloatingActionButton fabBack;
  public final TextInputLayout layoutName;
  public final TextInputEditText inputName;
  public final TextInputLayout layoutPhone;
  public final TextInputEditText inputEmail;
  public final TextInputLayout layoutExtra;
  public final TextInputEditText labelThird;
  public final TextInputLayout layoutEmail;
  public final TextInputEditText inputPhone;
  public final MaterialButton buttonRegister;
  public final MaterialButton buttonLogin;
  public final TextView linkPrivacyTerm;

  private ActivityRegisterAppBinding(ScrollView rootView, LinearLayout gridView, FloatingActionButton fabBack, TextInputLayout layoutName, TextInputEditText inputName, TextInputLayout layoutPhone, TextInputEditText inputEmail, TextInputLayout layoutExtra, TextInputEditText labelThird, TextInputLayout layoutEmail, TextInputEditText inputPhone, MaterialButton buttonRegister, MaterialButton buttonLogin, TextView linkPrivacyTerm) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.fabBack = fabBack;
    this.layoutName = layoutName;
    this.inputName = inputName;
    this.layoutPhone = layoutPhone;
    this.inputEmail = inputEmail;
    this.layoutExtra = layoutExtra;
    this.labelThird = labelThird;
    this.layoutEmail = layoutEmail;
    this.inputPhone = inputPhone;
    this.buttonRegister = buttonRegister;
    this.buttonLogin = buttonLogin;
    this.linkPrivacyTerm = linkPrivacyTerm;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  public static ActivityRegisterAppBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityRegisterAppBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRegisterAppBinding bind(View rootView) {
    return new ActivityRegisterAppBinding((ScrollView) rootView,
        rootView.findViewById(R.id.gridView),
        rootView.findViewById(R.id.fabBack),
        rootView.findViewById(R.id.layoutName),
        rootView.findViewById(R.id.inputName),
        rootView.findViewById(R.id.layoutPhone),
        rootView.findViewById(R.id.inputEmail),
        rootView.findViewById(R.id.layoutExtra),
        rootView.findViewById(R.id.labelThird),
        rootView.findViewById(R.id.layoutEmail),
        rootView.findViewById(R.id.inputPhone),
        rootView.findViewById(R.id.buttonRegister),
        rootView.findViewById(R.id.buttonLogin),
        rootView.findViewById(R.id.linkPrivacyTerm));
  }
}
