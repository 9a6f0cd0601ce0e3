/*
 * Gives typed access to the views of the activity_verify_delete screen. inflate creates the layout
 * and hands it to bind, which looks up each id and calls the second constructor. The first
 * constructor takes a different set of widget types and is reached only by direct calls. Fields
 * use broad types such as View so the differing arguments of both constructors fit.
 */
package app.views.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;

import lanvovan.melravo.R;

public final class FormScreenBinding {
  public final View buttonBack;

  public final View buttonPrimary;

  public final View buttonSecondary;

  public final ConstraintLayout contentLayout;

  public final View cardContent;

  public final View dividerView;

  public final FloatingActionButton fab;

  public final View imageHeader;

  public final View imagePhoto;

  /**
   * getRoot returns this. bind stores the inflated root here, while the first constructor stores
   * its ImageButton argument instead.
   */
  public final View root;

  public final View progressBar;

  public final TextView titleText;

  public final View toolbar;

  // The first parameter is accepted but not kept.
  public FormScreenBinding(ConstraintLayout rootView,
      ImageButton root, ConstraintLayout contentLayout,
      ImageButton buttonPrimary, ImageButton buttonSecondary,
      FloatingActionButton fab, ImageView imageHeader,
      ShapeableImageView imagePhoto, ImageButton buttonBack,
      ProgressBar progressBar, MaterialCardView cardContent,
      TextView titleText, View dividerView, Toolbar toolbar) {
    this.root = root;
    this.buttonBack = buttonBack;
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.contentLayout = contentLayout;
    this.cardContent = cardContent;
    this.dividerView = dividerView;
    this.fab = fab;
    this.imageHeader = imageHeader;
    this.imagePhoto = imagePhoto;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  /**
   * bind passes the root view both as root and as buttonBack, so those two fields hold the same
   * CoordinatorLayout.
   */
  public FormScreenBinding(CoordinatorLayout root, TextView titleText,
      MaterialButton buttonPrimary, MaterialButton buttonSecondary,
      FloatingActionButton fab, ConstraintLayout contentLayout,
      CoordinatorLayout buttonBack, EditText imageHeader,
      EditText imagePhoto, EditText progressBar, EditText cardContent,
      EditText dividerView, TextView toolbar) {
    this.root = root;
    this.titleText = titleText;
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.fab = fab;
    this.contentLayout = contentLayout;
    this.buttonBack = buttonBack;
    this.imageHeader = imageHeader;
    this.imagePhoto = imagePhoto;
    this.progressBar = progressBar;
    this.cardContent = cardContent;
    this.dividerView = dividerView;
    this.toolbar = toolbar;
  }

  public View getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root's own layout size attributes are not turned into layout
   * params, and the result is attached nowhere.
   */
  public static FormScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FormScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root rather than parent, which is the
    // view bind casts; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_verify_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FormScreenBinding bind(View rootView) {
    // The root must be a CoordinatorLayout or the cast throws ClassCastException. Each lookup is
    // cast to its constructor parameter type, so an id on a view of another class fails here too,
    // while an absent id yields null.
    return new FormScreenBinding((CoordinatorLayout) rootView, rootView.findViewById(R.id.titleText),
        rootView.findViewById(R.id.buttonPrimary), rootView.findViewById(R.id.buttonSecondary),
        rootView.findViewById(R.id.fab), rootView.findViewById(R.id.contentLayout),
        (CoordinatorLayout) rootView, rootView.findViewById(R.id.imageHeader),
        rootView.findViewById(R.id.imagePhoto), rootView.findViewById(R.id.progressBar),
        rootView.findViewById(R.id.cardContent), rootView.findViewById(R.id.dividerView),
        rootView.findViewById(R.id.toolbar));
  }
}
