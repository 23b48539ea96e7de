/*
 * Binds the item_tiraj_mix_my_bet_item layout to typed fields: two numbered sets of lottery date,
 * name and number text views, a points text, a prize text and a CurrencyView. Either inflate
 * overload builds the view tree and hands its root to bind. bind looks up every required child by
 * id and builds the instance only when all nine are found; otherwise it throws with the missing
 * resource name. The instance holds only final references set once, so it keeps pointing at the
 * views it was created with.
 */
package com.belbetec.game.tirajmix.databinding;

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

import com.belbetec.game.tirajmix.R;
import com.belbetec.playerapp.base.view.compose.currency.CurrencyView;

public final class ItemTirajMixMyBetItemBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it as the
   * ConstraintLayout that bind cast it to.
   */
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

  @NonNull
  public final CurrencyView viewCurrencyPrize;

  private ItemTirajMixMyBetItemBinding(@NonNull ConstraintLayout rootView,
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTirajMixMyBetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached, so
    // the caller must add getRoot() to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTirajMixMyBetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params that fit it. Attaching
    // stays false because inflate with true returns the parent instead of the layout root, and
    // bind needs the layout root. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tiraj_mix_my_bet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTirajMixMyBetItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the id that was not found.
    int id;
    // The order of lookups decides which id is reported. If textViewLotteryName1 and textViewPrize
    // are both absent, the block breaks at textViewLotteryName1, and only that name reaches the
    // message.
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

      // The cast requires the layout's top element to be a ConstraintLayout. Any other root type
      // fails here with a ClassCastException, even though every child was found.
      return new ItemTirajMixMyBetItemBinding((ConstraintLayout) rootView, textViewLotteryDate1,
          textViewLotteryDate2, textViewLotteryName1, textViewLotteryName2, textViewNumber1,
          textViewNumber2, textViewPoints, textViewPrize, viewCurrencyPrize);
    }
    // Turns the numeric id into its package:type/name string for the message. For example, when
    // viewCurrencyPrize is absent the text ends in id/viewCurrencyPrize.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
