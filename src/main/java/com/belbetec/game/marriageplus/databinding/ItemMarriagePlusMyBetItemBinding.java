/*
 * Holds typed, non-null references to nine child views of one inflated
 * item_marriage_plus_my_bet_item layout. These are the two lottery names, dates and numbers and
 * the points text also found in ItemMarriagePlusBetBinding, plus a prize text and a CurrencyView.
 * The flow matches the sibling bindings: inflate hands the root to bind, and bind looks up each id
 * in order, then either constructs the binding or throws for the first absent id.
 */
package com.belbetec.game.marriageplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.marriageplus.R;
import com.belbetec.playerapp.base.view.compose.currency.CurrencyView;

public final class ItemMarriagePlusMyBetItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewLotteryDate1;

  @NonNull
  public final TextView textViewLotteryDate2;

  @NonNull
  public final TextView textViewLotteryName1;

  @NonNull
  public final TextView textViewLotteryName2;

  @NonNull
  public final TextView textViewNumber1;

  @NonNull
  public final TextView textViewNumber2;

  @NonNull
  public final AppCompatTextView textViewPoints;

  @NonNull
  public final AppCompatTextView textViewPrize;

  /**
   * Checked last in bind, so it is only looked up after the eight other views have been found.
   */
  @NonNull
  public final CurrencyView viewCurrencyPrize;

  /**
   * Stores the references as given; bind is its only caller and has already checked each for null.
   */
  private ItemMarriagePlusMyBetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewLotteryDate1, @NonNull TextView textViewLotteryDate2,
      @NonNull TextView textViewLotteryName1, @NonNull TextView textViewLotteryName2,
      @NonNull TextView textViewNumber1, @NonNull TextView textViewNumber2,
      @NonNull AppCompatTextView textViewPoints, @NonNull AppCompatTextView textViewPrize,
      @NonNull CurrencyView viewCurrencyPrize) {
    this.rootView = rootView;
    this.textViewLotteryDate1 = textViewLotteryDate1;
    this.textViewLotteryDate2 = textViewLotteryDate2;
    this.textViewLotteryName1 = textViewLotteryName1;
    this.textViewLotteryName2 = textViewLotteryName2;
    this.textViewNumber1 = textViewNumber1;
    this.textViewNumber2 = textViewNumber2;
    this.textViewPoints = textViewPoints;
    this.textViewPrize = textViewPrize;
    this.viewCurrencyPrize = viewCurrencyPrize;
  }

  /**
   * Returns the same ConstraintLayout that bind received, already typed, so no cast is needed at
   * the call site.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarriagePlusMyBetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent has to be non-null; otherwise the addView call throws
   * NullPointerException.
   */
  @NonNull
  public static ItemMarriagePlusMyBetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this returns the item root, not the parent; bind must search
    // that root, and the add below is done by hand.
    View root = inflater.inflate(R.layout.item_marriage_plus_my_bet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarriagePlusMyBetItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any lookup breaks out here with id naming the missing view; the code after the
    // block reports it.
    missingId: {
      id = R.id.textViewLotteryDate1;
      TextView textViewLotteryDate1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLotteryDate1 == null) {
        break missingId;
      }

      id = R.id.textViewLotteryDate2;
      TextView textViewLotteryDate2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLotteryDate2 == null) {
        break missingId;
      }

      id = R.id.textViewLotteryName1;
      TextView textViewLotteryName1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLotteryName1 == null) {
        break missingId;
      }

      id = R.id.textViewLotteryName2;
      TextView textViewLotteryName2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLotteryName2 == null) {
        break missingId;
      }

      id = R.id.textViewNumber1;
      TextView textViewNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumber1 == null) {
        break missingId;
      }

      id = R.id.textViewNumber2;
      TextView textViewNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumber2 == null) {
        break missingId;
      }

      id = R.id.textViewPoints;
      AppCompatTextView textViewPoints = ViewBindings.findChildViewById(rootView, id);
      if (textViewPoints == null) {
        break missingId;
      }

      id = R.id.textViewPrize;
      AppCompatTextView textViewPrize = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrize == null) {
        break missingId;
      }

      id = R.id.viewCurrencyPrize;
      CurrencyView viewCurrencyPrize = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrencyPrize == null) {
        break missingId;
      }

      // Casting to ConstraintLayout means the layout's root must be one, regardless of the child
      // checks above.
      return new ItemMarriagePlusMyBetItemBinding((ConstraintLayout) rootView, textViewLotteryDate1,
          textViewLotteryDate2, textViewLotteryName1, textViewLotteryName2, textViewNumber1,
          textViewNumber2, textViewPoints, textViewPrize, viewCurrencyPrize);
    }
    // Example: if textViewPoints is missing, id still holds R.id.textViewPoints, so
    // getResourceName returns its full package:id/textViewPoints name and the exception message
    // ends with that string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
