/*
 * Holds typed references to the views of the soccer activity layout, so callers can reach them
 * without repeated id lookups. The two inflate methods build the view tree from
 * R.layout.activity_soccer and pass its root to bind. bind looks up each required child by id,
 * binds the nested bets sheet through BottomSheetBetsCartBinding.bind, and throws if any child is
 * missing. The resulting object keeps the root CoordinatorLayout and one final field per child,
 * each set once in the private constructor.
 */
package com.belbetec.game.soccer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.soccer.R;
import com.robinhood.ticker.TickerView;

public final class ActivitySoccerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout bottomSheetBackground;

  /**
   * Nested binding for the included sheet layout, built by BottomSheetBetsCartBinding.bind from
   * the view found under this id.
   */
  @NonNull
  public final BottomSheetBetsCartBinding bottomSheetBets;

  @NonNull
  public final ImageView buttonHome;

  @NonNull
  public final AppCompatImageView buttonMute;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final TickerView textViewBalancePoints;

  @NonNull
  public final View toolbarBackground;

  private ActivitySoccerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout bottomSheetBackground, @NonNull BottomSheetBetsCartBinding bottomSheetBets,
      @NonNull ImageView buttonHome, @NonNull AppCompatImageView buttonMute,
      @NonNull ImageView imageViewLogo, @NonNull TickerView textViewBalancePoints,
      @NonNull View toolbarBackground) {
    this.rootView = rootView;
    this.bottomSheetBackground = bottomSheetBackground;
    this.bottomSheetBets = bottomSheetBets;
    this.buttonHome = buttonHome;
    this.buttonMute = buttonMute;
    this.imageViewLogo = imageViewLogo;
    this.textViewBalancePoints = textViewBalancePoints;
    this.toolbarBackground = toolbarBackground;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoccerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach request, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoccerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout root and not
    // the parent. Attaching is done by hand below only when the caller asks for it.
    View root = inflater.inflate(R.layout.activity_soccer, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoccerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step writes its id into id before the search, so a break leaves id naming the view that
    // was not found. For example, a layout without buttonMute breaks right after that lookup, with
    // id equal to R.id.buttonMute.
    missingId: {
      id = R.id.bottomSheetBackground;
      FrameLayout bottomSheetBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetBackground == null) {
        break missingId;
      }

      id = R.id.bottomSheetBets;
      View bottomSheetBets = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetBets == null) {
        break missingId;
      }
      // This call can itself throw if the nested sheet lacks one of its own required views.
      BottomSheetBetsCartBinding binding_bottomSheetBets = BottomSheetBetsCartBinding.bind(bottomSheetBets);

      id = R.id.buttonHome;
      ImageView buttonHome = ViewBindings.findChildViewById(rootView, id);
      if (buttonHome == null) {
        break missingId;
      }

      id = R.id.buttonMute;
      AppCompatImageView buttonMute = ViewBindings.findChildViewById(rootView, id);
      if (buttonMute == null) {
        break missingId;
      }

      id = R.id.imageViewLogo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.textViewBalancePoints;
      TickerView textViewBalancePoints = ViewBindings.findChildViewById(rootView, id);
      if (textViewBalancePoints == null) {
        break missingId;
      }

      id = R.id.toolbarBackground;
      View toolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackground == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySoccerBinding((CoordinatorLayout) rootView, bottomSheetBackground,
          binding_bottomSheetBets, buttonHome, buttonMute, imageViewLogo, textViewBalancePoints,
          toolbarBackground);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
