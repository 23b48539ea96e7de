/*
 * Gives typed access to the views of one bet-history row from the item_bet_history_row layout.
 * Both inflate methods create the row and then call bind; a caller can also pass an already
 * inflated row straight to bind. bind looks up each child by ID in a fixed order and stops at the
 * first one it cannot find. If all are found, it casts the root to ConstraintLayout and keeps
 * every view in a final field, and the instance holds nothing else.
 */
package com.belbetec.playerapp.mybets.databinding;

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

import com.belbetec.playerapp.base.view.compose.currency.CurrencyView;
import com.belbetec.playerapp.mybets.R;

@SuppressWarnings("unused")
public final class ItemBetHistoryRowBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout prizeWrapper;

  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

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

  @NonNull
  public final CurrencyView viewCurrencyPrize;

  private ItemBetHistoryRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout prizeWrapper, @NonNull Space space1, @NonNull Space space2,
      @NonNull TextView textViewBet1, @NonNull TextView textViewBet2, @NonNull TextView textViewBet3,
      @NonNull TextView textViewBet4, @NonNull TextView textViewPoints,
      @NonNull TextView textViewPrize, @NonNull CurrencyView viewCurrencyPrize) {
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
    this.viewCurrencyPrize = viewCurrencyPrize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBetHistoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBetHistoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches afterwards with addView. With true,
    // LayoutInflater.inflate would return the parent instead of the row, and bind would search the
    // wrong view. Passing the parent still lets the row's layout params resolve against it. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_bet_history_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBetHistoryRowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the error.
    int id;
    // Any break leaves the block before the return and falls through to the throw, with id still
    // naming the failed lookup. For example, if only textViewBet3 is absent, the first six lookups
    // pass and the error names R.id.textViewBet3. No later view is searched.
    missingId: {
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

      id = R.id.viewCurrencyPrize;
      CurrencyView viewCurrencyPrize = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrencyPrize == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups succeed. A root that is not a ConstraintLayout
      // therefore fails here with ClassCastException, not with the missing-view error.
      return new ItemBetHistoryRowBinding((ConstraintLayout) rootView, prizeWrapper, space1, space2,
          textViewBet1, textViewBet2, textViewBet3, textViewBet4, textViewPoints, textViewPrize,
          viewCurrencyPrize);
    }
    // getResourceName turns the numeric ID into its "package:type/entry" form, so the message
    // names the view in the layout rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
