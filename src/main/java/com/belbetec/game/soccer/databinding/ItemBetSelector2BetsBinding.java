/*
 * Binds the two-button bet selector item: inflate loads the layout detached, optionally adds it to
 * a parent and hands the root to bind, which finds the left and right SoccerOddButton by ID. An
 * instance is built only when both are found; otherwise bind throws with the missing view's
 * resource name.
 */
package com.belbetec.game.soccer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.soccer.R;
import com.belbetec.game.soccer.view.SoccerOddButton;

public final class ItemBetSelector2BetsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SoccerOddButton betLeft;

  @NonNull
  public final SoccerOddButton betRight;

  /**
   * Private, so every instance comes from bind with both buttons present.
   */
  private ItemBetSelector2BetsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SoccerOddButton betLeft, @NonNull SoccerOddButton betRight) {
    this.rootView = rootView;
    this.betLeft = betLeft;
    this.betRight = betRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBetSelector2BetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBetSelector2BetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; attaching happens below when
    // requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bet_selector_2_bets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBetSelector2BetsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // betLeft is checked first, so if both buttons are absent the message names betLeft.
      id = R.id.betLeft;
      SoccerOddButton betLeft = ViewBindings.findChildViewById(rootView, id);
      if (betLeft == null) {
        break missingId;
      }

      id = R.id.betRight;
      SoccerOddButton betRight = ViewBindings.findChildViewById(rootView, id);
      if (betRight == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ItemBetSelector2BetsBinding((ConstraintLayout) rootView, betLeft, betRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
