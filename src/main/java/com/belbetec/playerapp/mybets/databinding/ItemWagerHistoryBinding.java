/*
 * Holds typed references to the wager history item layout: its LinearLayout root and eleven child
 * views, namely spacers, bet, game, points and prize texts, and a currency view. Both inflate
 * overloads end in bind, and bind can also be called on a view that is already inflated. bind
 * looks up each child once by id, so callers read the final fields instead of searching the view
 * tree again. If any required child is absent, construction fails at once with an error naming it.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.playerapp.base.view.compose.currency.CurrencyView;
import com.belbetec.playerapp.mybets.R;

public final class ItemWagerHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public final AppCompatTextView textViewGameMultiplayer;

  @NonNull
  public final TextView textViewGameName;

  @NonNull
  public final TextView textViewPoints;

  @NonNull
  public final TextView textViewPrize;

  @NonNull
  public final CurrencyView viewCurrency;

  private ItemWagerHistoryBinding(@NonNull LinearLayout rootView, @NonNull Space space1,
      @NonNull Space space2, @NonNull TextView textViewBet1, @NonNull TextView textViewBet2,
      @NonNull TextView textViewBet3, @NonNull TextView textViewBet4,
      @NonNull AppCompatTextView textViewGameMultiplayer, @NonNull TextView textViewGameName,
      @NonNull TextView textViewPoints, @NonNull TextView textViewPrize,
      @NonNull CurrencyView viewCurrency) {
    this.rootView = rootView;
    this.space1 = space1;
    this.space2 = space2;
    this.textViewBet1 = textViewBet1;
    this.textViewBet2 = textViewBet2;
    this.textViewBet3 = textViewBet3;
    this.textViewBet4 = textViewBet4;
    this.textViewGameMultiplayer = textViewGameMultiplayer;
    this.textViewGameName = textViewGameName;
    this.textViewPoints = textViewPoints;
    this.textViewPrize = textViewPrize;
    this.viewCurrency = viewCurrency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWagerHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container until the caller adds it
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWagerHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view, and the explicit addView below then attaches it. When
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.item_wager_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWagerHistoryBinding bind(@NonNull View rootView) {
    // Set before every lookup, so when the block is left early it holds the id of the first child
    // that was not found.
    int id;
    missingId: {
      id = R.id.space1;
      // A null result means no descendant of the root carries this id. The break then skips every
      // later lookup, so only the first missing view is reported.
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

      id = R.id.textViewGameMultiplayer;
      AppCompatTextView textViewGameMultiplayer = ViewBindings.findChildViewById(rootView, id);
      if (textViewGameMultiplayer == null) {
        break missingId;
      }

      id = R.id.textViewGameName;
      TextView textViewGameName = ViewBindings.findChildViewById(rootView, id);
      if (textViewGameName == null) {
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

      id = R.id.viewCurrency;
      CurrencyView viewCurrency = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrency == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast requires the bound view itself to
      // be a LinearLayout, and any other root type throws ClassCastException here.
      return new ItemWagerHistoryBinding((LinearLayout) rootView, space1, space2, textViewBet1,
          textViewBet2, textViewBet3, textViewBet4, textViewGameMultiplayer, textViewGameName,
          textViewPoints, textViewPrize, viewCurrency);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, such as package:id/textViewPrize, so the message names the missing view rather than an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
