/*
 * Binds either of two layouts into one set of fields: a swipe-refresh-rooted home tab or the
 * CoordinatorLayout-rooted edit-profile screen. bind picks the constructor from the root's runtime
 * type, and inflate feeds it the edit-profile layout. The home branch also sets the two mutable
 * fields appBarLayout and imgProfile after construction; in the other branch they stay null.
 * Fields use broad types so the differing arguments of both constructors fit.
 */
package app.views.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;

import lanvovan.melravo.R;
import lanvovan.melravo._superapp.utils.CustomSwipeRefreshLayout;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public final class ResultScreenBinding {
  public final ViewGroup rootView;

  public final ViewGroup appBar;

  public final View toolbar;

  public final FrameLayout cardMain;

  public final View cardSecondary;

  public final ViewGroup cardTertiary;

  public final View confettiView;

  public final FloatingActionButton fab;

  public final View footerText;

  public final ImageView imageBadge;

  public final View imageIcon;

  public final View imageTop;

  public final ProgressBar progressBar;

  public final NestedScrollView scrollContent;

  public final View subtitleText;

  public final TextView titleText;

  /**
   * Neither constructor sets this. Only bind's swipe-refresh branch assigns it, with the same view
   * the constructor stores in appBar.
   */
  public AppBarLayout appBarLayout;

  /**
   * In the home shape this is the same object as subtitleText, typed as ShapeableImageView so
   * callers need no cast; null otherwise.
   */
  public ShapeableImageView imgProfile;

  /**
   * imageBadge must be a FloatingActionButton here, while the second constructor takes a plain
   * ImageView; both fit the field because FloatingActionButton is an ImageView.
   */
  public ResultScreenBinding(CustomSwipeRefreshLayout rootView,
      AppBarLayout appBar, View imageTop, View imageIcon,
      FloatingActionButton fab, FloatingActionButton imageBadge,
      ShapeableImageView subtitleText, LinearLayout footerText,
      ProgressBar progressBar, TextView titleText,
      LinearLayout confettiView, NestedScrollView scrollContent,
      FrameLayout cardMain, View cardSecondary,
      CustomSwipeRefreshLayout cardTertiary, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.imageTop = imageTop;
    this.imageIcon = imageIcon;
    this.fab = fab;
    this.imageBadge = imageBadge;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.confettiView = confettiView;
    this.scrollContent = scrollContent;
    this.cardMain = cardMain;
    this.cardSecondary = cardSecondary;
    this.cardTertiary = cardTertiary;
    this.toolbar = toolbar;
  }

  /**
   * Here toolbar is a ProgressBar and appBar a CoordinatorLayout, which is why those fields are
   * declared as View and ViewGroup.
   */
  public ResultScreenBinding(CoordinatorLayout rootView, ImageView imageTop,
      TextView titleText, FloatingActionButton fab,
      ImageView imageIcon, KonfettiView confettiView,
      MaterialCardView cardMain, MaterialCardView cardSecondary,
      MaterialCardView cardTertiary, ProgressBar progressBar,
      ProgressBar toolbar, CoordinatorLayout appBar,
      TextView subtitleText, TextView footerText, NestedScrollView scrollContent,
      ImageView imageBadge) {
    this.rootView = rootView;
    this.imageTop = imageTop;
    this.titleText = titleText;
    this.fab = fab;
    this.imageIcon = imageIcon;
    this.confettiView = confettiView;
    this.cardMain = cardMain;
    this.cardSecondary = cardSecondary;
    this.cardTertiary = cardTertiary;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.appBar = appBar;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.scrollContent = scrollContent;
    this.imageBadge = imageBadge;
  }

  public ViewGroup getRoot() {
    return rootView;
  }

  /** The edit-profile screen (activity_edit_profile_app). */
  public static ResultScreenBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root's own size attributes are not turned into layout
    // params, and the view is attached nowhere.
    return bind(inflater.inflate(R.layout.activity_edit_profile_app, null, false));
  }

  /** Binds the home tab (a swipe-refresh root, first constructor) or the edit-profile screen (second). */
  public static ResultScreenBinding bind(View rootView) {
    // The root's runtime type picks the branch: a CustomSwipeRefreshLayout takes the home branch,
    // and any other root must be a CoordinatorLayout or the cast below throws ClassCastException.
    if (rootView instanceof CustomSwipeRefreshLayout) {
      CustomSwipeRefreshLayout root = (CustomSwipeRefreshLayout) rootView;
      // Names are mapped by position, not by meaning: imgProfile goes to subtitleText,
      // textGreeting to titleText, sectionNews to footerText, sectionYoutube to confettiView,
      // headerContainer to cardMain, and the root itself to cardTertiary.
      ResultScreenBinding binding = new ResultScreenBinding(root, rootView.findViewById(R.id.appBarLayout),
          rootView.findViewById(R.id.imageHeader), rootView.findViewById(R.id.bannerColor), rootView.findViewById(R.id.fab),
          rootView.findViewById(R.id.imageBadge), rootView.findViewById(R.id.imgProfile), rootView.findViewById(R.id.sectionNews),
          rootView.findViewById(R.id.loadingBanner), rootView.findViewById(R.id.textGreeting), rootView.findViewById(R.id.sectionYoutube),
          rootView.findViewById(R.id.scrollContent), rootView.findViewById(R.id.headerContainer), rootView.findViewById(R.id.statusScrim),
          root, rootView.findViewById(R.id.toolbar));
      // These public non-final fields are filled after construction. They receive the same views
      // already stored in appBar and subtitleText.
      binding.appBarLayout = rootView.findViewById(R.id.appBarLayout);
      binding.imgProfile = rootView.findViewById(R.id.imgProfile);
      return binding;
    }
    // Each lookup is cast to its parameter type, so for example confettiView must be a
    // KonfettiView and cardMain a MaterialCardView; an absent id gives null.
    return new ResultScreenBinding((CoordinatorLayout) rootView, rootView.findViewById(R.id.imageTop),
        rootView.findViewById(R.id.titleText), rootView.findViewById(R.id.fab),
        rootView.findViewById(R.id.imageIcon), rootView.findViewById(R.id.confettiView),
        rootView.findViewById(R.id.cardMain), rootView.findViewById(R.id.cardSecondary),
        rootView.findViewById(R.id.cardTertiary), rootView.findViewById(R.id.progressBar),
        rootView.findViewById(R.id.toolbar), rootView.findViewById(R.id.appBar),
        rootView.findViewById(R.id.subtitleText), rootView.findViewById(R.id.footerText),
        rootView.findViewById(R.id.scrollContent), rootView.findViewById(R.id.imageBadge));
  }
}
