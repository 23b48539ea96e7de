/*
 * Gives typed access to the three child views of the R.layout.item_woulib_player_small_with_prize
 * layout. inflate creates the layout detached, optionally adds it to a parent, and hands the root
 * to bind. bind looks up each view by id and either builds the binding or throws a
 * NullPointerException naming the first id it could not find. The root is cast to
 * ConstraintLayout.
 */
package com.belbetec.game.woulib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.woulib.R;
import com.belbetec.playerapp.base.view.compose.currency.CurrencyView;

public final class ItemWoulibPlayerSmallWithPrizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewBet;

  @NonNull
  public final TextView textViewMultiplier;

  @NonNull
  public final CurrencyView viewCurrency;

  /**
   * Only bind calls this, so no instance can hold a null view.
   */
  private ItemWoulibPlayerSmallWithPrizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewBet, @NonNull TextView textViewMultiplier,
      @NonNull CurrencyView viewCurrency) {
    this.rootView = rootView;
    this.textViewBet = textViewBet;
    this.textViewMultiplier = textViewMultiplier;
    this.viewCurrency = viewCurrency;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWoulibPlayerSmallWithPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout attributes on the root are dropped until the view is placed in
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWoulibPlayerSmallWithPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params here; the root is added separately below
    // so that the inflated view, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.item_woulib_player_small_with_prize, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWoulibPlayerSmallWithPrizeBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with id set to that view's id.
    int id;
    // The first missing view in the order textViewBet, textViewMultiplier, viewCurrency is the one
    // reported.
    missingId: {
      id = R.id.textViewBet;
      TextView textViewBet = ViewBindings.findChildViewById(rootView, id);
      if (textViewBet == null) {
        break missingId;
      }

      id = R.id.textViewMultiplier;
      TextView textViewMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (textViewMultiplier == null) {
        break missingId;
      }

      id = R.id.viewCurrency;
      CurrencyView viewCurrency = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrency == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemWoulibPlayerSmallWithPrizeBinding((ConstraintLayout) rootView, textViewBet,
          textViewMultiplier, viewCurrency);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
