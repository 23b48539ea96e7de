/*
 * Binds the fragment_soccer_cart_booster_input layout to typed references. inflate builds the view
 * tree and hands its root to bind. bind finds fourteen required child views by id and passes them,
 * with the root, to the private constructor. The result holds only final references, so one
 * instance serves one inflated tree. If any child is absent, bind throws instead of returning a
 * partly filled binding.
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

/**
 * Callers can hold this as a ViewBinding and still reach the root through getRoot.
 */
public final class FragmentSoccerCartBoosterInputBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same View object that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundDim;

  @NonNull
  public final ComposeView composeViewOdds;

  @NonNull
  public final LinearLayout expandHandle;

  /**
   * Found by its own id, separate from expandHandle, and typed only as View, so using anything
   * beyond View methods needs a cast.
   */
  @NonNull
  public final View expandHandler;

  @NonNull
  public final FragmentContainerView footer;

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
   * Private, so instances come only from bind or the inflate overloads, and only after every
   * argument has been found.
   */
  private FragmentSoccerCartBoosterInputBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentSoccerCartBoosterInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is left detached and its layout_* attributes are not applied;
    // the caller adds getRoot() to a container afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoccerCartBoosterInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout attributes resolve against it. attachToRoot is false
    // so inflate returns the layout's own root rather than parent, since bind must search and cast
    // that root.
    View root = inflater.inflate(R.layout.fragment_soccer_cart_booster_input, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoccerCartBoosterInputBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // The only way out of this block, other than the return, is a break, so the code after it runs
    // only when a lookup failed.
    missingId: {
      id = R.id.backgroundDim;
      // Only descendants of rootView are searched, so rootView itself never matches an id.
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

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // fourteen children were found.
      return new FragmentSoccerCartBoosterInputBinding((ConstraintLayout) rootView, backgroundDim,
          composeViewOdds, expandHandle, expandHandler, footer, imageViewPaperCut, progressBar,
          rvLotteries, scrollable, textViewNoLotteries, textViewProgress, viewAddNewBoosterBet,
          viewDivider, viewSoccerBoosterWelcome);
    }
    // Only the first missing view in check order is reported. If composeViewOdds and footer are
    // both missing, the block breaks at composeViewOdds, so footer goes unreported until
    // composeViewOdds exists. getResourceName turns the int id into its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull promise on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
