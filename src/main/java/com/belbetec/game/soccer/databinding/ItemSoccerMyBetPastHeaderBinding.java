/*
 * Wraps the view tree of the item_soccer_my_bet_past_header layout and exposes its
 * ConstraintLayout root and two TextView children. Both inflate overloads build the tree and hand
 * it to bind, and bind only calls the private constructor once every child has been found.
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

public final class ItemSoccerMyBetPastHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewAmount;

  @NonNull
  public final TextView textViewPrize;

  private ItemSoccerMyBetPastHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewAmount, @NonNull TextView textViewPrize) {
    this.rootView = rootView;
    this.textViewAmount = textViewAmount;
    this.textViewPrize = textViewPrize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoccerMyBetPastHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoccerMyBetPastHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params for the root, but attaching is left to the
    // next line. A true attachToParent therefore needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_soccer_my_bet_past_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoccerMyBetPastHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    // id is set before each lookup, so a break leaves it on the first absent child. If
    // textViewAmount is found but textViewPrize is not, the message names textViewPrize.
    missingId: {
      id = R.id.textViewAmount;
      TextView textViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmount == null) {
        break missingId;
      }

      id = R.id.textViewPrize;
      TextView textViewPrize = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrize == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException instead of
      // taking the missing-ID path.
      return new ItemSoccerMyBetPastHeaderBinding((ConstraintLayout) rootView, textViewAmount,
          textViewPrize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
