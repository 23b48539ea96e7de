/*
 * Binds the goalscorer bet row: inflate loads the layout detached, optionally adds it to a parent
 * and passes the root to bind. bind looks up three SoccerOddButtons, a Guideline and a header
 * TextView by ID, and builds an instance only when all five exist. The Guideline is required like
 * the buttons, so a layout without it fails to bind even though it only serves as a positioning
 * reference.
 */
package com.belbetec.game.soccer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.soccer.R;
import com.belbetec.game.soccer.view.SoccerOddButton;

public final class ItemBetSelectorGoalscorerBetsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SoccerOddButton betCenter;

  @NonNull
  public final SoccerOddButton betLeft;

  @NonNull
  public final SoccerOddButton betRight;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView textViewHeader1;

  /**
   * Private, so every instance comes from bind with all five views present.
   */
  private ItemBetSelectorGoalscorerBetsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SoccerOddButton betCenter, @NonNull SoccerOddButton betLeft,
      @NonNull SoccerOddButton betRight, @NonNull Guideline guideline,
      @NonNull TextView textViewHeader1) {
    this.rootView = rootView;
    this.betCenter = betCenter;
    this.betLeft = betLeft;
    this.betRight = betRight;
    this.guideline = guideline;
    this.textViewHeader1 = textViewHeader1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBetSelectorGoalscorerBetsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBetSelectorGoalscorerBetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value this layout's root; a non-null parent is needed
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_bet_selector_goalscorer_bets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBetSelectorGoalscorerBetsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // Lookups go betCenter, betLeft, betRight, guideline, textViewHeader1; the first absent one
      // is reported, e.g. guideline when it and the header are both missing.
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

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.textViewHeader1;
      TextView textViewHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader1 == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for any other root type.
      return new ItemBetSelectorGoalscorerBetsBinding((ConstraintLayout) rootView, betCenter,
          betLeft, betRight, guideline, textViewHeader1);
    }
    // getResourceName converts the numeric ID to its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
