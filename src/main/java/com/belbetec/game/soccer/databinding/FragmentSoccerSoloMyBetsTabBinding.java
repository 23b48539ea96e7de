/*
 * Wraps the my-bets tab layout, rooted in a FrameLayout, and exposes typed references to its
 * progress animation, progress container, list, pull-to-refresh wrapper and empty-state text. Both
 * inflate overloads build the view tree and hand the root to bind. bind resolves every child by id
 * once, so callers read the public final fields instead of searching the hierarchy again. bind can
 * also be called alone on a view inflated elsewhere, as long as that view holds all five ids.
 */
package com.belbetec.game.soccer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belbetec.game.soccer.R;

public final class FragmentSoccerSoloMyBetsTabBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a FrameLayout, the same type bind casts to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final AppCompatTextView textViewEmpty;

  private FragmentSoccerSoloMyBetsTabBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView progressBar, @NonNull FrameLayout progressContainer,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull AppCompatTextView textViewEmpty) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
    this.recyclerView = recyclerView;
    this.swipeToRefresh = swipeToRefresh;
    this.textViewEmpty = textViewEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoccerSoloMyBetsTabBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoccerSoloMyBetsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params
    // and returns the layout's own root. Attaching, when requested, happens separately through
    // addView.
    View root = inflater.inflate(R.layout.fragment_soccer_solo_my_bets_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoccerSoloMyBetsTabBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.progressBar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.textViewEmpty;
      AppCompatTextView textViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmpty == null) {
        break missingId;
      }

      // Throws ClassCastException, not the missing-view error, if rootView is not a FrameLayout.
      return new FragmentSoccerSoloMyBetsTabBinding((FrameLayout) rootView, progressBar,
          progressContainer, recyclerView, swipeToRefresh, textViewEmpty);
    }
    // Example: if progressBar and progressContainer are found but recyclerView is absent, id still
    // equals R.id.recyclerView, so the message names that entry. The views found before the gap
    // are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
