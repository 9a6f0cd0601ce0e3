package app.views.binding;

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

  public AppBarLayout appBarLayout;

  public ShapeableImageView imgProfile;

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

  /** The home screen (fragment_home), its swipe-refresh layout at the root. */
  public static ResultScreenBinding bind(View view) {
    CustomSwipeRefreshLayout root = (CustomSwipeRefreshLayout) view;
    ResultScreenBinding binding = new ResultScreenBinding(root, view.findViewById(R.id.appBarLayout),
        view.findViewById(R.id.imageHeader), view.findViewById(R.id.bannerColor), view.findViewById(R.id.fab),
        view.findViewById(R.id.imageBadge), view.findViewById(R.id.imgProfile), view.findViewById(R.id.sectionNews),
        view.findViewById(R.id.loadingBanner), view.findViewById(R.id.textGreeting), view.findViewById(R.id.sectionYoutube),
        view.findViewById(R.id.scrollContent), view.findViewById(R.id.headerContainer), view.findViewById(R.id.statusScrim),
        root, view.findViewById(R.id.toolbar));
    binding.appBarLayout = view.findViewById(R.id.appBarLayout);
    binding.imgProfile = view.findViewById(R.id.imgProfile);
    return binding;
  }
}
