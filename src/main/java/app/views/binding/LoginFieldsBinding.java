/*
 * Groups a submit button with one text field and its layout. All three constructors store the same
 * three fields. They differ only in parameter order and in the extra rootView and label views they
 * accept, and none of those extra views is kept.
 */
package app.views.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LoginFieldsBinding {
  public final MaterialButton buttonSubmit;

  public final TextInputLayout layoutName;

  public final TextInputEditText inputName;

  public LoginFieldsBinding(LinearLayout rootView, MaterialButton buttonSubmit,
      TextInputLayout layoutName, TextInputEditText inputName) {
    this.buttonSubmit = buttonSubmit;
    this.layoutName = layoutName;
    this.inputName = inputName;
  }

  public LoginFieldsBinding(LinearLayout rootView, MaterialButton buttonSubmit,
      TextView label, TextInputLayout layoutName,
      TextInputEditText inputName) {
    this.buttonSubmit = buttonSubmit;
    this.layoutName = layoutName;
    this.inputName = inputName;
  }

  /**
   * inputName comes before layoutName here, the reverse of the other two constructors; the types
   * differ, so swapping those two arguments selects this overload instead of failing to compile.
   */
  public LoginFieldsBinding(LinearLayout rootView, MaterialButton buttonSubmit,
      TextInputEditText inputName, TextInputLayout layoutName) {
    this.buttonSubmit = buttonSubmit;
    this.inputName = inputName;
    this.layoutName = layoutName;
  }
}
