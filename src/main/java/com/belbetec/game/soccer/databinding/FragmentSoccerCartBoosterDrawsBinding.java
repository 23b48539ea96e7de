/*
 * Binds the booster draws cart layout, a ConstraintLayout root with fourteen required children: a
 * dim image, an odds ComposeView, an expand handle and handler, a footer fragment host, a
 * paper-cut image, a Lottie progress view, a RecyclerView, a NestedScrollView, two text views, an
 * AddNewBoosterBetView2, a divider and a SoccerBoosterWelcomeView. Compared with the booster cart
 * binding it adds imageViewPaperCut and has no banner text view. inflate builds the tree and
 * passes its root to bind, which resolves every child by ID in declaration order before calling
 * the private constructor, so every final field is non-null.
 */
package com.belbetec.game.soccer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belbetec.game.soccer.R;
import com.belbetec.game.soccer.screen.cart.booster.AddNewBoosterBetView2;
import com.belbetec.game.soccer.view.SoccerBoosterWelcomeView;

public final class FragmentSoccerCartBoosterDrawsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundDim;

  @NonNull
  public final ComposeView composeViewOdds;

  @NonNull
  public final LinearLayout expandHandle;

  /**
   * Declared as plain View, so the lookup accepts whatever view class has this ID.
   */
  @NonNull
  public final View expandHandler;

  @NonNull
  public final FragmentContainerView footer;

  /**
   * Present in this layout only; it sits between footer and progressBar in the lookup order, which
   * decides what is reported when several views are missing.
   */
  @NonNull
  public final ImageView imageViewPaperCut;

  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final RecyclerView rvLotteries;

  @NonNull
  public final NestedScrollView scrollable;

  @NonNull
  public final TextView textViewNoLotteries;

  @NonNull
  public final TextView textViewProgress;

  @NonNull
  public final AddNewBoosterBetView2 viewAddNewBoosterBet;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final SoccerBoosterWelcomeView viewSoccerBoosterWelcome;

  /**
   * Private, so instances exist only after bind has found all fourteen children.
   */
  private FragmentSoccerCartBoosterDrawsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundDim, @NonNull ComposeView composeViewOdds,
      @NonNull LinearLayout expandHandle, @NonNull View expandHandler,
      @NonNull FragmentContainerView footer, @NonNull ImageView imageViewPaperCut,
      @NonNull LottieAnimationView progressBar, @NonNull RecyclerView rvLotteries,
      @NonNull NestedScrollView scrollable, @NonNull TextView textViewNoLotteries,
      @NonNull TextView textViewProgress, @NonNull AddNewBoosterBetView2 viewAddNewBoosterBet,
      @NonNull View viewDivider, @NonNull SoccerBoosterWelcomeView viewSoccerBoosterWelcome) {
    this.rootView = rootView;
    this.backgroundDim = backgroundDim;
    this.composeViewOdds = composeViewOdds;
    this.expandHandle = expandHandle;
    this.expandHandler = expandHandler;
    this.footer = footer;
    this.imageViewPaperCut = imageViewPaperCut;
    this.progressBar = progressBar;
    this.rvLotteries = rvLotteries;
    this.scrollable = scrollable;
    this.textViewNoLotteries = textViewNoLotteries;
    this.textViewProgress = textViewProgress;
    this.viewAddNewBoosterBet = viewAddNewBoosterBet;
    this.viewDivider = viewDivider;
    this.viewSoccerBoosterWelcome = viewSoccerBoosterWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoccerCartBoosterDrawsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes yield no LayoutParams until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoccerCartBoosterDrawsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root that bind expects; parent
    // must then be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_soccer_cart_booster_draws, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoccerCartBoosterDrawsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    // id is reassigned before each lookup, so at a break it names the first absent child in this
    // order; with imageViewPaperCut and viewDivider both missing, the error names
    // imageViewPaperCut.
    missingId: {
      id = R.id.backgroundDim;
      ImageView backgroundDim = ViewBindings.findChildViewById(rootView, id);
      if (backgroundDim == null) {
        break missingId;
      }

      id = R.id.composeViewOdds;
      ComposeView composeViewOdds = ViewBindings.findChildViewById(rootView, id);
      if (composeViewOdds == null) {
        break missingId;
      }

      id = R.id.expandHandle;
      LinearLayout expandHandle = ViewBindings.findChildViewById(rootView, id);
      if (expandHandle == null) {
        break missingId;
      }

      id = R.id.expandHandler;
      View expandHandler = ViewBindings.findChildViewById(rootView, id);
      if (expandHandler == null) {
        break missingId;
      }

      id = R.id.footer;
      FragmentContainerView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.imageViewPaperCut;
      ImageView imageViewPaperCut = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPaperCut == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvLotteries;
      RecyclerView rvLotteries = ViewBindings.findChildViewById(rootView, id);
      if (rvLotteries == null) {
        break missingId;
      }

      id = R.id.scrollable;
      NestedScrollView scrollable = ViewBindings.findChildViewById(rootView, id);
      if (scrollable == null) {
        break missingId;
      }

      id = R.id.textViewNoLotteries;
      TextView textViewNoLotteries = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoLotteries == null) {
        break missingId;
      }

      id = R.id.textViewProgress;
      TextView textViewProgress = ViewBindings.findChildViewById(rootView, id);
      if (textViewProgress == null) {
        break missingId;
      }

      id = R.id.viewAddNewBoosterBet;
      // The generic lookup is cast on assignment, so a view with this ID of another class throws
      // ClassCastException instead of the missing-view message.
      AddNewBoosterBetView2 viewAddNewBoosterBet = ViewBindings.findChildViewById(rootView, id);
      if (viewAddNewBoosterBet == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewSoccerBoosterWelcome;
      SoccerBoosterWelcomeView viewSoccerBoosterWelcome = ViewBindings.findChildViewById(rootView, id);
      if (viewSoccerBoosterWelcome == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind is given a view that is not a
      // ConstraintLayout.
      return new FragmentSoccerCartBoosterDrawsBinding((ConstraintLayout) rootView, backgroundDim,
          composeViewOdds, expandHandle, expandHandler, footer, imageViewPaperCut, progressBar,
          rvLotteries, scrollable, textViewNoLotteries, textViewProgress, viewAddNewBoosterBet,
          viewDivider, viewSoccerBoosterWelcome);
    }
    // The exception message carries the resolved package:type/entry name of the failing ID rather
    // than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
