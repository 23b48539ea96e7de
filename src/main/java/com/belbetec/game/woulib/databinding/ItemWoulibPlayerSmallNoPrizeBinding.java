/*
 * Gives typed access to the three child views of the R.layout.item_woulib_player_small_no_prize
 * layout. Each inflate overload ends in bind, which looks up every view by id under the root. bind
 * constructs the binding only when all three are present and otherwise throws a
 * NullPointerException carrying the first missing id's resource name. The root must be a
 * ConstraintLayout, since bind casts it.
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

public final class ItemWoulibPlayerSmallNoPrizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewBet;

  @NonNull
  public final TextView textViewUser;

  @NonNull
  public final CurrencyView viewCurrency;

  /**
   * Private so that every instance passes through bind, which has already checked each argument
   * for null.
   */
  private ItemWoulibPlayerSmallNoPrizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewBet, @NonNull TextView textViewUser,
      @NonNull CurrencyView viewCurrency) {
    this.rootView = rootView;
    this.textViewBet = textViewBet;
    this.textViewUser = textViewUser;
    this.viewCurrency = viewCurrency;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWoulibPlayerSmallNoPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout params from the XML are not generated, so the returned
    // view gets its params only when some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWoulibPlayerSmallNoPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; inflating unattached keeps the returned view
    // as the item root that bind expects, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_woulib_player_small_no_prize, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWoulibPlayerSmallNoPrizeBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with id set to that view's id.
    int id;
    // Order matters for the error: if both textViewBet and textViewUser are missing, only
    // textViewBet is named.
    missingId: {
      id = R.id.textViewBet;
      TextView textViewBet = ViewBindings.findChildViewById(rootView, id);
      if (textViewBet == null) {
        break missingId;
      }

      id = R.id.textViewUser;
      TextView textViewUser = ViewBindings.findChildViewById(rootView, id);
      if (textViewUser == null) {
        break missingId;
      }

      id = R.id.viewCurrency;
      CurrencyView viewCurrency = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrency == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all three
      // lookups have succeeded.
      return new ItemWoulibPlayerSmallNoPrizeBinding((ConstraintLayout) rootView, textViewBet,
          textViewUser, viewCurrency);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
