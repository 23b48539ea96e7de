/*
 * Wraps the fragment_soccer_cart_solo layout in a ConstraintLayout-rooted binding with seven
 * required child views. inflate creates the tree and delegates to bind. bind resolves each child
 * by id in a fixed order and either builds the binding through the private constructor or throws a
 * NullPointerException naming the first id it could not find.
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
 * As a ViewBinding, its root can be read through getRoot without knowing this concrete type.
 */
public final class FragmentSoccerCartSoloBinding implements ViewBinding {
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

  private FragmentSoccerCartSoloBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentSoccerCartSoloBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params and no attachment; the returned root still
    // has to be placed in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoccerCartSoloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate makes it return the layout's root, which bind needs; parent is
    // used only to resolve layout params.
    View root = inflater.inflate(R.layout.fragment_soccer_cart_solo, parent, false);
    // Calls addView on parent, so parent must not be null in this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoccerCartSoloBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // Code after this block runs only when a break skipped the return, with id left at the failed
    // lookup.
    missingId: {
      id = R.id.backgroundDim;
      // The search covers rootView's children and their subtrees, not rootView itself.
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

      // Binding a root that is not a ConstraintLayout fails here with ClassCastException.
      return new FragmentSoccerCartSoloBinding((ConstraintLayout) rootView, backgroundDim,
          composeViewOdds, footer, progressBar, scrollable, textViewProgress,
          viewSoccerBoosterWelcome);
    }
    // If progressBar and textViewProgress are both missing, id stops at R.id.progressBar, and that
    // is the only name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
