/*
 * Binds the three-button bet selector item: inflate loads the layout detached, optionally adds it
 * to a parent and passes the root to bind. bind finds the center, left and right SoccerOddButton
 * by ID, in that order, and builds an instance only when all three exist; otherwise it throws,
 * naming the first missing one.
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

public final class ItemBetSelector3BetsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SoccerOddButton betCenter;

  @NonNull
  public final SoccerOddButton betLeft;

  @NonNull
  public final SoccerOddButton betRight;

  /**
   * Private, so instances come only from bind and every button field is set.
   */
  private ItemBetSelector3BetsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SoccerOddButton betCenter, @NonNull SoccerOddButton betLeft,
      @NonNull SoccerOddButton betRight) {
    this.rootView = rootView;
    this.betCenter = betCenter;
    this.betLeft = betLeft;
    this.betRight = betRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBetSelector3BetsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBetSelector3BetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root; addView below needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_bet_selector_3_bets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBetSelector3BetsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // Order matters for the message: with betCenter and betRight both absent, betCenter is
      // reported.
      id = R.id.betCenter;
      SoccerOddButton betCenter = ViewBindings.findChildViewById(rootView, id);
      if (betCenter == null) {
        break missingId;
      }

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

      return new ItemBetSelector3BetsBinding((ConstraintLayout) rootView, betCenter, betLeft,
          betRight);
    }
    // getResourceName gives the ID's package:type/name string used in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
