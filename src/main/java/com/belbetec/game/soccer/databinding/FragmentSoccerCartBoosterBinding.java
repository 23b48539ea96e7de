/*
 * Binds the booster cart layout, a ConstraintLayout root with fourteen required children: a dim
 * image, a ComposeView for odds, an expand handle and handler, a footer fragment host, a Lottie
 * progress view, a RecyclerView, a NestedScrollView, three text views, an AddNewBoosterBetView2, a
 * divider and a SoccerBoosterWelcomeView. The inflate overloads build the tree and hand the root
 * to bind, which finds each child by ID in declaration order and only then calls the private
 * constructor. Every field is final and non-null, so code holding the binding can use any of the
 * fourteen views without checks.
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

public final class FragmentSoccerCartBoosterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundDim;

  @NonNull
  public final ComposeView composeViewOdds;

  @NonNull
  public final LinearLayout expandHandle;

  /**
   * Typed as plain View, so any view class carrying this ID passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View expandHandler;

  @NonNull
  public final FragmentContainerView footer;

  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final RecyclerView rvLotteries;

  @NonNull
  public final NestedScrollView scrollable;

  @NonNull
  public final TextView textViewBoosterBanner;

  @NonNull
  public final TextView textViewNoLotteries;

  @NonNull
  public final TextView textViewProgress;

  @NonNull
  public final AddNewBoosterBetView2 viewAddNewBoosterBet;

  /**
   * Also a plain View; the lookup only needs the ID to exist under the root.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final SoccerBoosterWelcomeView viewSoccerBoosterWelcome;

  /**
   * Private, so the only path to an instance is bind, after all fourteen lookups have succeeded.
   */
  private FragmentSoccerCartBoosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundDim, @NonNull ComposeView composeViewOdds,
      @NonNull LinearLayout expandHandle, @NonNull View expandHandler,
      @NonNull FragmentContainerView footer, @NonNull LottieAnimationView progressBar,
      @NonNull RecyclerView rvLotteries, @NonNull NestedScrollView scrollable,
      @NonNull TextView textViewBoosterBanner, @NonNull TextView textViewNoLotteries,
      @NonNull TextView textViewProgress, @NonNull AddNewBoosterBetView2 viewAddNewBoosterBet,
      @NonNull View viewDivider, @NonNull SoccerBoosterWelcomeView viewSoccerBoosterWelcome) {
    this.rootView = rootView;
    this.backgroundDim = backgroundDim;
    this.composeViewOdds = composeViewOdds;
    this.expandHandle = expandHandle;
    this.expandHandler = expandHandler;
    this.footer = footer;
    this.progressBar = progressBar;
    this.rvLotteries = rvLotteries;
    this.scrollable = scrollable;
    this.textViewBoosterBanner = textViewBoosterBanner;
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
  public static FragmentSoccerCartBoosterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams from its layout_* attributes until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoccerCartBoosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the ConstraintLayout root rather than
    // the parent; when attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_soccer_cart_booster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoccerCartBoosterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    // Each lookup overwrites id first, so the first missing child in this order is the one
    // reported: if footer and rvLotteries are both absent, id is R.id.footer at the break and
    // later lookups never run.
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

      id = R.id.textViewBoosterBanner;
      TextView textViewBoosterBanner = ViewBindings.findChildViewById(rootView, id);
      if (textViewBoosterBanner == null) {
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
      // findChildViewById is generic, so the cast happens on assignment; a view with this ID but
      // another class throws ClassCastException rather than reaching the missing-view message.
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
      // The last lookup; reaching the constructor call below means all fourteen children were
      // found.
      SoccerBoosterWelcomeView viewSoccerBoosterWelcome = ViewBindings.findChildViewById(rootView, id);
      if (viewSoccerBoosterWelcome == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a ConstraintLayout.
      return new FragmentSoccerCartBoosterBinding((ConstraintLayout) rootView, backgroundDim,
          composeViewOdds, expandHandle, expandHandler, footer, progressBar, rvLotteries,
          scrollable, textViewBoosterBanner, textViewNoLotteries, textViewProgress,
          viewAddNewBoosterBet, viewDivider, viewSoccerBoosterWelcome);
    }
    // getResourceName turns the failing integer ID into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
