/*
 * Pairs two text views in one holder whose references cannot be reassigned; it does no lookup or
 * null checking of its own.
 */
package app.views.binding;

import android.widget.TextView;

public final class TwoLabelBinding {
  public final TextView labelFirst;

  public final TextView labelSecond;

  public TwoLabelBinding(TextView labelFirst, TextView labelSecond) {
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
  }

}
