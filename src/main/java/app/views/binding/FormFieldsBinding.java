/*
 * Holds references to the views of a form-like layout so callers read them as fields instead of
 * looking each one up. Three constructors fill the same general fields from three different view
 * sets. Only the second also fills the location aliases (districtLayout, addressInput,
 * locationDetailLayout, locationDetailInput) and photoLayout; the other two set all five to null.
 * inflate is the only factory and goes through the second constructor, so a binding from inflate
 * has each alias on the same view as its general field, while any other binding needs a null check
 * before the aliases are read.
 */
package app.views.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import lanvovan.melravo.R;
import lanvovan.melravo._superapp.utils.NoScrollGridView;

public final class FormFieldsBinding {
  // The report form's location step (fragment_location) reads its fields under these names too.
  public final TextInputLayout photoLayout;

  /**
   * Alias of layoutName when built by the second constructor; null in the other two.
   */
  public final TextInputLayout districtLayout;

  /**
   * Alias of layoutPhone when built by the second constructor; null in the other two.
   */
  public final TextInputLayout locationDetailLayout;

  /**
   * Alias of inputEmail when built by the second constructor; null in the other two.
   */
  public final TextView addressInput;

  /**
   * Alias of inputPhone when built by the second constructor; null in the other two.
   */
  public final TextView locationDetailInput;

  /**
   * Typed as ViewGroup so both the CoordinatorLayout roots and the FrameLayout root fit; getRoot
   * returns it.
   */
  public final ViewGroup rootView;

  public final View containerExtra;

  public final View fabSubmit;

  /**
   * A NoScrollGridView in the location shape but a CoordinatorLayout in the first and third
   * constructors, so cast it before calling grid-specific methods.
   */
  public final ViewGroup gridView;

  public final TextView inputName;

  /**
   * Typed as View because the first constructor stores a SwipeRefreshLayout here, while the other
   * two store a TextInputEditText.
   */
  public final View inputEmail;

  public final TextView inputPhone;

  public final TextView labelFirst;

  public final TextView labelSecond;

  public final TextView labelThird;

  public final View layoutEmail;

  public final View layoutExtra;

  public final View layoutName;

  public final ViewGroup layoutPhone;

  /**
   * Parameter names do not match the widgets they take: layoutName is a TextView, inputName a
   * Chip, and inputEmail a SwipeRefreshLayout, so treat each field by its declared type only.
   */
  public FormFieldsBinding(CoordinatorLayout rootView,
      MaterialCardView containerExtra, TextView labelFirst,
      TextView labelSecond, FloatingActionButton fabSubmit,
      TextView layoutName, CoordinatorLayout gridView,
      TextView layoutEmail, RecyclerView layoutPhone,
      RecyclerView layoutExtra, Chip inputName,
      SwipeRefreshLayout inputEmail, TextView inputPhone,
      TextView labelThird) {
    this.rootView = rootView;
    this.containerExtra = containerExtra;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.fabSubmit = fabSubmit;
    this.layoutName = layoutName;
    this.gridView = gridView;
    this.layoutEmail = layoutEmail;
    this.layoutPhone = layoutPhone;
    this.layoutExtra = layoutExtra;
    this.inputName = inputName;
    this.inputEmail = inputEmail;
    this.inputPhone = inputPhone;
    this.labelThird = labelThird;
    // Final fields must each be assigned, so the location fields are set to null here; a binding
    // of this shape has no location views.
    this.photoLayout = null;
    this.districtLayout = null;
    this.addressInput = null;
    this.locationDetailLayout = null;
    this.locationDetailInput = null;
  }

  public FormFieldsBinding(FrameLayout rootView, NoScrollGridView gridView,
      TextInputEditText inputName, TextInputLayout layoutName,
      TextView labelFirst, TextView labelSecond,
      LinearLayout containerExtra, TextInputEditText inputEmail,
      TextInputEditText inputPhone, TextInputLayout layoutEmail,
      TextInputLayout layoutPhone, TextView fabSubmit,
      TextView layoutExtra, TextView labelThird, TextInputLayout photoLayout) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.inputName = inputName;
    this.layoutName = layoutName;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.containerExtra = containerExtra;
    this.inputEmail = inputEmail;
    this.inputPhone = inputPhone;
    this.layoutEmail = layoutEmail;
    this.layoutPhone = layoutPhone;
    this.fabSubmit = fabSubmit;
    this.layoutExtra = layoutExtra;
    this.labelThird = labelThird;
    this.photoLayout = photoLayout;
    // The aliases point at the same objects as the general fields, so a change made through
    // districtLayout is the same change as one made through layoutName.
    this.districtLayout = layoutName;
    this.addressInput = inputEmail;
    this.locationDetailLayout = layoutPhone;
    this.locationDetailInput = inputPhone;
  }

  public FormFieldsBinding(CoordinatorLayout rootView, TextView labelFirst,
      MaterialButton containerExtra, FloatingActionButton fabSubmit,
      TextView labelSecond, CoordinatorLayout gridView,
      TextInputLayout layoutName, TextInputLayout layoutEmail,
      TextInputLayout layoutPhone, TextInputLayout layoutExtra,
      TextInputEditText inputName, TextInputEditText inputEmail,
      TextInputEditText inputPhone, TextInputEditText labelThird) {
    this.rootView = rootView;
    this.labelFirst = labelFirst;
    this.containerExtra = containerExtra;
    this.fabSubmit = fabSubmit;
    this.labelSecond = labelSecond;
    this.gridView = gridView;
    this.layoutName = layoutName;
    this.layoutEmail = layoutEmail;
    this.layoutPhone = layoutPhone;
    this.layoutExtra = layoutExtra;
    this.inputName = inputName;
    this.inputEmail = inputEmail;
    this.inputPhone = inputPhone;
    this.labelThird = labelThird;
    this.photoLayout = null;
    this.districtLayout = null;
    this.addressInput = null;
    this.locationDetailLayout = null;
    this.locationDetailInput = null;
  }

  public View getRoot() {
    return rootView;
  }

  /** The report form's location step: photos, district, address and its detail, the GPS fix. */
  public static FormFieldsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than
    // parent, which the FrameLayout cast below needs; parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is cast to FrameLayout, so fragment_location's top-level view must be one or this
    // throws ClassCastException. Ids map by position: districtInput goes to inputName, kecName to
    // labelFirst, latitudeText to fabSubmit, longitudeText to layoutExtra and locationStatus to
    // labelThird. Each alias therefore ends up on the view with its own id, for example
    // addressInput through inputEmail. A missing id passes null instead of failing.
    return new FormFieldsBinding((FrameLayout) root, root.findViewById(R.id.gridView), root.findViewById(R.id.districtInput),
        root.findViewById(R.id.districtLayout), root.findViewById(R.id.kecName), root.findViewById(R.id.kelName),
        root.findViewById(R.id.districtDetail), root.findViewById(R.id.addressInput), root.findViewById(R.id.locationDetailInput),
        root.findViewById(R.id.addressLayout), root.findViewById(R.id.locationDetailLayout), root.findViewById(R.id.latitudeText),
        root.findViewById(R.id.longitudeText), root.findViewById(R.id.locationStatus), root.findViewById(R.id.photoLayout));
  }
}
