/*
 * Binds the item_tiraj_mix_possible_payout layout to typed fields: number, payout, left prize,
 * right prize and X text views plus a CurrencyView. inflate creates the tree and delegates to
 * bind, which must find all six children below the root before constructing the instance. The
 * first absent child stops the lookup with a NullPointerException naming it.
 */
package com.belbetec.game.tirajmix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.tirajmix.R;
import com.belbetec.playerapp.base.view.compose.currency.CurrencyView;

public final class ItemTirajMixPossiblePayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewNumber;

  @NonNull
  public final TextView textViewPayout;

  @NonNull
  public final TextView textViewPrizeLeft;

  @NonNull
  public final TextView textViewPrizeRight;

  @NonNull
  public final TextView textViewX;

  @NonNull
  public final CurrencyView viewCurrency;

  private ItemTirajMixPossiblePayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewNumber, @NonNull TextView textViewPayout,
      @NonNull TextView textViewPrizeLeft, @NonNull TextView textViewPrizeRight,
      @NonNull TextView textViewX, @NonNull CurrencyView viewCurrency) {
    this.rootView = rootView;
    this.textViewNumber = textViewNumber;
    this.textViewPayout = textViewPayout;
    this.textViewPrizeLeft = textViewPrizeLeft;
    this.textViewPrizeRight = textViewPrizeRight;
    this.textViewX = textViewX;
    this.viewCurrency = viewCurrency;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTirajMixPossiblePayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params, so the item's own size attributes are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTirajMixPossiblePayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root rather than the parent. Adding the
    // root afterwards keeps that result for bind.
    View root = inflater.inflate(R.layout.item_tiraj_mix_possible_payout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTirajMixPossiblePayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the id that was not found.
    int id;
    // Lookups run from textViewNumber to viewCurrency. With textViewX and viewCurrency both
    // missing, id stops at textViewX, so restoring one view can expose the next missing one on a
    // later run.
    missingId: {
      id = R.id.textViewNumber;
      TextView textViewNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumber == null) {
        break missingId;
      }

      id = R.id.textViewPayout;
      TextView textViewPayout = ViewBindings.findChildViewById(rootView, id);
      if (textViewPayout == null) {
        break missingId;
      }

      id = R.id.textViewPrizeLeft;
      TextView textViewPrizeLeft = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrizeLeft == null) {
        break missingId;
      }

      id = R.id.textViewPrizeRight;
      TextView textViewPrizeRight = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrizeRight == null) {
        break missingId;
      }

      id = R.id.textViewX;
      TextView textViewX = ViewBindings.findChildViewById(rootView, id);
      if (textViewX == null) {
        break missingId;
      }

      id = R.id.viewCurrency;
      CurrencyView viewCurrency = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrency == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemTirajMixPossiblePayoutBinding((ConstraintLayout) rootView, textViewNumber,
          textViewPayout, textViewPrizeLeft, textViewPrizeRight, textViewX, viewCurrency);
    }
    // Reports the resource name instead of the raw integer so the message points at the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
