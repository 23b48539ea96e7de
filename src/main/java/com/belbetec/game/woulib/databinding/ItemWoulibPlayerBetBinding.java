/*
 * Inflates the item_woulib_player_bet layout and keeps typed references to its six children: a
 * Material ShapeableImageView, four text views and a CurrencyView, all under a ConstraintLayout
 * root. Both inflate overloads build the tree and hand it to bind. bind checks the children in a
 * fixed order and throws at the first missing id, so a returned binding has no null fields.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.belbetec.game.woulib.R;
import com.belbetec.playerapp.base.view.compose.currency.CurrencyView;

public final class ItemWoulibPlayerBetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the Material ShapeableImageView, so a plain ImageView at this id would fail the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final ShapeableImageView imageViewAvatar;

  @NonNull
  public final TextView textViewBet;

  @NonNull
  public final TextView textViewCashOut;

  @NonNull
  public final TextView textViewMultiplier;

  @NonNull
  public final TextView textViewUser;

  @NonNull
  public final CurrencyView viewCurrency;

  private ItemWoulibPlayerBetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageViewAvatar, @NonNull TextView textViewBet,
      @NonNull TextView textViewCashOut, @NonNull TextView textViewMultiplier,
      @NonNull TextView textViewUser, @NonNull CurrencyView viewCurrency) {
    this.rootView = rootView;
    this.imageViewAvatar = imageViewAvatar;
    this.textViewBet = textViewBet;
    this.textViewCashOut = textViewCashOut;
    this.textViewMultiplier = textViewMultiplier;
    this.textViewUser = textViewUser;
    this.viewCurrency = viewCurrency;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWoulibPlayerBetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the caller must add getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWoulibPlayerBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the layout root comes back and the parent only
    // supplies layout params. A true flag with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_woulib_player_bet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWoulibPlayerBetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // id is overwritten before every search, so at a break it names the first child that was not
    // found. If only textViewUser is missing, the first four lookups pass and the block exits with
    // id set to R.id.textViewUser, skipping viewCurrency.
    missingId: {
      id = R.id.imageViewAvatar;
      ShapeableImageView imageViewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAvatar == null) {
        break missingId;
      }

      id = R.id.textViewBet;
      TextView textViewBet = ViewBindings.findChildViewById(rootView, id);
      if (textViewBet == null) {
        break missingId;
      }

      id = R.id.textViewCashOut;
      TextView textViewCashOut = ViewBindings.findChildViewById(rootView, id);
      if (textViewCashOut == null) {
        break missingId;
      }

      id = R.id.textViewMultiplier;
      TextView textViewMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (textViewMultiplier == null) {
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

      // A root that is not a ConstraintLayout throws ClassCastException here even though every
      // child was found.
      return new ItemWoulibPlayerBetBinding((ConstraintLayout) rootView, imageViewAvatar,
          textViewBet, textViewCashOut, textViewMultiplier, textViewUser, viewCurrency);
    }
    // Reached only by a break. The resource name of the failing id is added to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
