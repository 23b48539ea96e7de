/*
 * Connects the fragment_soccer_cart_combo layout to seven required child views, held in final
 * public fields, under a ConstraintLayout root. Both inflate overloads end in bind. bind looks the
 * children up by id, passes them to the private constructor, and throws if any is absent, so a
 * returned binding never holds a null view.
 */
package com.belbetec.game.soccer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belbetec.game.soccer.R;
import com.belbetec.game.soccer.view.SoccerBoosterWelcomeView;

/**
 * Holding this as a ViewBinding still gives access to the root through getRoot.
 */
public final class FragmentSoccerCartComboBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundDim;

  @NonNull
  public final ComposeView composeViewOdds;

  @NonNull
  public final FragmentContainerView footer;

  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final NestedScrollView scrollable;

  @NonNull
  public final TextView textViewProgress;

  @NonNull
  public final SoccerBoosterWelcomeView viewSoccerBoosterWelcome;

  /**
   * Private: instances exist only after bind has found every view.
   */
  private FragmentSoccerCartComboBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundDim, @NonNull ComposeView composeViewOdds,
      @NonNull FragmentContainerView footer, @NonNull LottieAnimationView progressBar,
      @NonNull NestedScrollView scrollable, @NonNull TextView textViewProgress,
      @NonNull SoccerBoosterWelcomeView viewSoccerBoosterWelcome) {
    this.rootView = rootView;
    this.backgroundDim = backgroundDim;
    this.composeViewOdds = composeViewOdds;
    this.footer = footer;
    this.progressBar = progressBar;
    this.scrollable = scrollable;
    this.textViewProgress = textViewProgress;
    this.viewSoccerBoosterWelcome = viewSoccerBoosterWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoccerCartComboBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and drops its layout_* attributes; add getRoot() to a
    // container afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoccerCartComboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root rather than
    // parent; the addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_soccer_cart_combo, parent, false);
    // A non-null parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoccerCartComboBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // Leaving this block by any path other than the return means a lookup returned null.
    missingId: {
      id = R.id.backgroundDim;
      // Only descendants of rootView are searched; rootView is not matched against the id.
      ImageView backgroundDim = ViewBindings.findChildViewById(rootView, id);
      if (backgroundDim == null) {
        break missingId;
      }

      id = R.id.composeViewOdds;
      ComposeView composeViewOdds = ViewBindings.findChildViewById(rootView, id);
      if (composeViewOdds == null) {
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

      id = R.id.scrollable;
      NestedScrollView scrollable = ViewBindings.findChildViewById(rootView, id);
      if (scrollable == null) {
        break missingId;
      }

      id = R.id.textViewProgress;
      TextView textViewProgress = ViewBindings.findChildViewById(rootView, id);
      if (textViewProgress == null) {
        break missingId;
      }

      id = R.id.viewSoccerBoosterWelcome;
      SoccerBoosterWelcomeView viewSoccerBoosterWelcome = ViewBindings.findChildViewById(rootView, id);
      if (viewSoccerBoosterWelcome == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentSoccerCartComboBinding((ConstraintLayout) rootView, backgroundDim,
          composeViewOdds, footer, progressBar, scrollable, textViewProgress,
          viewSoccerBoosterWelcome);
    }
    // Only the first missing view in check order is named. With footer and scrollable both absent,
    // the message shows footer alone, and scrollable is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
