/*
 * Gives typed access to the views of fragment_account. inflate creates the layout and passes it to
 * bind, which needs a CustomSwipeRefreshLayout root and calls the first constructor. The second
 * constructor, for a CoordinatorLayout-rooted set of views, is reached only by direct calls and
 * leaves swipeRefresh and containerTop null. getRoot returns the private root field, which holds
 * the outermost view in both shapes. The public rootView field holds the app bar in the first
 * shape and the root in the second.
 */
package app.views.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import lanvovan.melravo.R;
import lanvovan.melravo._superapp.utils.CustomSwipeRefreshLayout;
import lanvovan.melravo._superapp.utils.NoScrollGridView;

public final class ProfileScreenBinding {
  private final ViewGroup root;

  public final ViewGroup rootView;

  public final AppBarLayout containerTop;

  /**
   * Same object as getRoot() in the first shape; null in the second, so check it before use.
   */
  public final CustomSwipeRefreshLayout swipeRefresh;

  public final ViewGroup cardFeatured;

  public final View cardMiddle;

  public final View cardSide;

  public final View cardTop;

  public final ViewGroup containerBottom;

  public final ViewGroup containerPrimary;

  /**
   * bind passes the swipe-refresh root here too, so in that shape this equals swipeRefresh and
   * getRoot().
   */
  public final ViewGroup containerQuaternary;

  public final ViewGroup containerSecondary;

  public final ViewGroup containerTertiary;

  public final FloatingActionButton fab;

  public final TextView footerText;

  public final View imageView;

  public final View progressBar;

  public final TextView subtitleText;

  public final TextView titleText;

  public final View toolbar;

  // The first parameter is accepted but not kept.
  public ProfileScreenBinding(CustomSwipeRefreshLayout layout,
      AppBarLayout rootView, MaterialCardView cardFeatured,
      MaterialCardView cardTop, MaterialCardView cardMiddle,
      TextView titleText, FloatingActionButton fab,
      MaterialCardView cardSide, ImageView imageView,
      ProgressBar progressBar, MaterialCardView containerBottom,
      TextView subtitleText, MaterialCardView containerSecondary,
      NestedScrollView containerTertiary, CustomSwipeRefreshLayout containerQuaternary,
      MaterialCardView containerPrimary, MaterialToolbar toolbar, TextView footerText) {
    this.root = layout;
    this.swipeRefresh = layout;
    // containerTop and rootView both receive the AppBarLayout argument.
    this.containerTop = rootView;
    this.rootView = rootView;
    this.cardFeatured = cardFeatured;
    this.cardTop = cardTop;
    this.cardMiddle = cardMiddle;
    this.titleText = titleText;
    this.fab = fab;
    this.cardSide = cardSide;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.containerBottom = containerBottom;
    this.subtitleText = subtitleText;
    this.containerSecondary = containerSecondary;
    this.containerTertiary = containerTertiary;
    this.containerQuaternary = containerQuaternary;
    this.containerPrimary = containerPrimary;
    this.toolbar = toolbar;
    this.footerText = footerText;
  }

  /**
   * In this shape several fields hold input widgets whatever their names say: cardMiddle,
   * cardSide, imageView and progressBar are TextInputEditTexts, and containerBottom,
   * containerSecondary, containerTertiary and containerQuaternary are TextInputLayouts.
   */
  public ProfileScreenBinding(CoordinatorLayout rootView,
      MaterialButton cardTop, TextInputEditText cardMiddle,
      TextInputLayout containerBottom, FloatingActionButton fab,
      NoScrollGridView containerPrimary, TextInputEditText cardSide,
      TextInputLayout containerSecondary, TextInputEditText imageView,
      TextInputEditText progressBar, TextInputLayout containerTertiary,
      CoordinatorLayout cardFeatured, TextInputLayout containerQuaternary,
      TextView titleText, TextView subtitleText, TextView footerText,
      TextView toolbar) {
    this.root = rootView;
    // This view set has no swipe-refresh layout or app bar, so both fields are null.
    this.swipeRefresh = null;
    this.containerTop = null;
    this.rootView = rootView;
    this.cardTop = cardTop;
    this.cardMiddle = cardMiddle;
    this.containerBottom = containerBottom;
    this.fab = fab;
    this.containerPrimary = containerPrimary;
    this.cardSide = cardSide;
    this.containerSecondary = containerSecondary;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.containerTertiary = containerTertiary;
    this.cardFeatured = cardFeatured;
    this.containerQuaternary = containerQuaternary;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.toolbar = toolbar;
  }

  public ViewGroup getRoot() {
    return root;
  }

  public static ProfileScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root that bind casts rather than
    // parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProfileScreenBinding bind(View rootView) {
    // Throws ClassCastException unless fragment_account's top-level view is a
    // CustomSwipeRefreshLayout.
    CustomSwipeRefreshLayout layout = (CustomSwipeRefreshLayout) rootView;
    // layout is passed a second time as containerQuaternary. Lookups are cast to each parameter
    // type, so for example containerTertiary must be a NestedScrollView and toolbar a
    // MaterialToolbar; an absent id gives null.
    return new ProfileScreenBinding(layout, rootView.findViewById(R.id.containerTop),
        rootView.findViewById(R.id.cardFeatured), rootView.findViewById(R.id.cardTop),
        rootView.findViewById(R.id.cardMiddle), rootView.findViewById(R.id.titleText),
        rootView.findViewById(R.id.fab), rootView.findViewById(R.id.cardSide),
        rootView.findViewById(R.id.imageView), rootView.findViewById(R.id.progressBar),
        rootView.findViewById(R.id.containerBottom), rootView.findViewById(R.id.subtitleText),
        rootView.findViewById(R.id.containerSecondary), rootView.findViewById(R.id.containerTertiary),
        layout, rootView.findViewById(R.id.containerPrimary), rootView.findViewById(R.id.toolbar),
        rootView.findViewById(R.id.footerText));
  }
}
