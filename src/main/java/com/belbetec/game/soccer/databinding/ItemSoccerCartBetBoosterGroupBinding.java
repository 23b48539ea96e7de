/*
 * Ties the layout item_soccer_cart_bet_booster_group to its ConstraintLayout root and two required
 * children: a plain View named line and textViewEvent. Both inflate methods pass the root to bind,
 * which checks both ids before it builds the instance.
 */
package com.belbetec.game.soccer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.soccer.R;

public final class ItemSoccerCartBetBoosterGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a view of any class with this id binds, and only View methods are
   * available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView textViewEvent;

  private ItemSoccerCartBetBoosterGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull View line, @NonNull TextView textViewEvent) {
    this.rootView = rootView;
    this.line = line;
    this.textViewEvent = textViewEvent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoccerCartBetBoosterGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoccerCartBetBoosterGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. When attachToParent is true, the root is
    // added to parent before bind runs, so a failing bind leaves the root already attached.
    View root = inflater.inflate(R.layout.item_soccer_cart_bet_booster_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoccerCartBetBoosterGroupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run line first, then textViewEvent. If both are missing, the exception names line,
    // because the first null ends the block.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.textViewEvent;
      TextView textViewEvent = ViewBindings.findChildViewById(rootView, id);
      if (textViewEvent == null) {
        break missingId;
      }

      return new ItemSoccerCartBetBoosterGroupBinding((ConstraintLayout) rootView, line,
          textViewEvent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
