/*
 * Holds typed references to one row of bet history: a prize wrapper, two Space views, four bet
 * text views and the points and prize texts, under a ConstraintLayout root. Both inflate overloads
 * reach bind, which looks up the nine children in a fixed order and builds the binding only if
 * every one is present. The first absent child ends the lookup and is reported by resource name in
 * a NullPointerException. The binding stores nothing beyond these references.
 */
package com.belbetec.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.androidapp.R;

public final class ItemBetHistoryRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout prizeWrapper;

  /**
   * Bound like any other child with an id even though a Space draws nothing; if the layout loses
   * this id, bind throws rather than leaving the field null.
   */
  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  /**
   * The four bet views are separate fields rather than a collection, so code that fills them must
   * address each one by name.
   */
  @NonNull
  public final TextView textViewBet1;

  @NonNull
  public final TextView textViewBet2;

  @NonNull
  public final TextView textViewBet3;

  @NonNull
  public final TextView textViewBet4;

  @NonNull
  public final TextView textViewPoints;

  @NonNull
  public final TextView textViewPrize;

  private ItemBetHistoryRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout prizeWrapper, @NonNull Space space1, @NonNull Space space2,
      @NonNull TextView textViewBet1, @NonNull TextView textViewBet2, @NonNull TextView textViewBet3,
      @NonNull TextView textViewBet4, @NonNull TextView textViewPoints,
      @NonNull TextView textViewPrize) {
    this.rootView = rootView;
    this.prizeWrapper = prizeWrapper;
    this.space1 = space1;
    this.space2 = space2;
    this.textViewBet1 = textViewBet1;
    this.textViewBet2 = textViewBet2;
    this.textViewBet3 = textViewBet3;
    this.textViewBet4 = textViewBet4;
    this.textViewPoints = textViewPoints;
    this.textViewPrize = textViewPrize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBetHistoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so container layout attributes on the root are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBetHistoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the row root, not the parent the inflater
    // would otherwise return.
    View root = inflater.inflate(R.layout.item_bet_history_row, parent, false);
    // A non-null parent is required when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBetHistoryRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      // id tracks the view currently being looked up; the break below relies on it being set
      // first.
      id = R.id.prizeWrapper;
      LinearLayout prizeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (prizeWrapper == null) {
        break missingId;
      }

      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.textViewBet1;
      TextView textViewBet1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewBet1 == null) {
        break missingId;
      }

      id = R.id.textViewBet2;
      TextView textViewBet2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewBet2 == null) {
        break missingId;
      }

      id = R.id.textViewBet3;
      TextView textViewBet3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewBet3 == null) {
        break missingId;
      }

      id = R.id.textViewBet4;
      TextView textViewBet4 = ViewBindings.findChildViewById(rootView, id);
      if (textViewBet4 == null) {
        break missingId;
      }

      id = R.id.textViewPoints;
      TextView textViewPoints = ViewBindings.findChildViewById(rootView, id);
      if (textViewPoints == null) {
        break missingId;
      }

      id = R.id.textViewPrize;
      TextView textViewPrize = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrize == null) {
        break missingId;
      }

      // The cast assumes the row's top element is a ConstraintLayout.
      return new ItemBetHistoryRowBinding((ConstraintLayout) rootView, prizeWrapper, space1, space2,
          textViewBet1, textViewBet2, textViewBet3, textViewBet4, textViewPoints, textViewPrize);
    }
    // For example, if only space2 is absent, prizeWrapper and space1 are found, id equals
    // R.id.space2, and the message names id/space2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
