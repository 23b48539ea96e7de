/*
 * Turns the item_soccer_my_bet_live layout into a typed holder for its child views. inflate builds
 * the view tree and delegates to bind, which checks each child in a fixed order and throws, naming
 * the first missing id, before any instance is made. Because the constructor is private, every
 * public field of a returned binding is non-null.
 */
package com.belbetec.game.soccer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.soccer.R;
import com.belbetec.playerapp.base.view.compose.currency.CurrencyView;

public final class ItemSoccerMyBetLiveBinding implements ViewBinding {
  /**
   * Holds the layout root, cast to ConstraintLayout in bind, and returned as-is by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a LinearLayout container, not a Button. Its label is the separate buttonCashOutText
   * field, so click handling and text are set on different views.
   */
  @NonNull
  public final LinearLayout buttonCashOut;

  @NonNull
  public final AppCompatTextView buttonCashOutText;

  @NonNull
  public final AppCompatTextView textViewOddGain;

  @NonNull
  public final TextView textViewOddGroup;

  @NonNull
  public final TextView textViewOddInfo;

  @NonNull
  public final TextView textViewOddMultiplier;

  @NonNull
  public final AppCompatTextView textViewOddPoints;

  @NonNull
  public final TextView textViewPayoutLabel;

  @NonNull
  public final TextView textViewReceiptNote;

  @NonNull
  public final AppCompatTextView textViewStatus;

  /**
   * This field and viewCurrencyPayout are both CurrencyView and are only checked for presence.
   */
  @NonNull
  public final CurrencyView viewCurrencyCashOut;

  @NonNull
  public final CurrencyView viewCurrencyPayout;

  /**
   * Called only from bind once all lookups are non-null; it just stores the references.
   */
  private ItemSoccerMyBetLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonCashOut, @NonNull AppCompatTextView buttonCashOutText,
      @NonNull AppCompatTextView textViewOddGain, @NonNull TextView textViewOddGroup,
      @NonNull TextView textViewOddInfo, @NonNull TextView textViewOddMultiplier,
      @NonNull AppCompatTextView textViewOddPoints, @NonNull TextView textViewPayoutLabel,
      @NonNull TextView textViewReceiptNote, @NonNull AppCompatTextView textViewStatus,
      @NonNull CurrencyView viewCurrencyCashOut, @NonNull CurrencyView viewCurrencyPayout) {
    this.rootView = rootView;
    this.buttonCashOut = buttonCashOut;
    this.buttonCashOutText = buttonCashOutText;
    this.textViewOddGain = textViewOddGain;
    this.textViewOddGroup = textViewOddGroup;
    this.textViewOddInfo = textViewOddInfo;
    this.textViewOddMultiplier = textViewOddMultiplier;
    this.textViewOddPoints = textViewOddPoints;
    this.textViewPayoutLabel = textViewPayoutLabel;
    this.textViewReceiptNote = textViewReceiptNote;
    this.textViewStatus = textViewStatus;
    this.viewCurrencyCashOut = viewCurrencyCashOut;
    this.viewCurrencyPayout = viewCurrencyPayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root is not attached and no layout params come from a container.
   */
  @NonNull
  public static ItemSoccerMyBetLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoccerMyBetLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value; with true, LayoutInflater
    // would return parent instead.
    View root = inflater.inflate(R.layout.item_soccer_my_bet_live, parent, false);
    // Uses parent directly, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoccerMyBetLiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves id set to the id that failed, which the error path then names.
    missingId: {
      // Example: if buttonCashOut is absent, the first lookup breaks, and no later view is
      // checked.
      id = R.id.buttonCashOut;
      LinearLayout buttonCashOut = ViewBindings.findChildViewById(rootView, id);
      if (buttonCashOut == null) {
        break missingId;
      }

      id = R.id.buttonCashOutText;
      // The assignment enforces AppCompatTextView; a plain TextView under this id throws
      // ClassCastException here.
      AppCompatTextView buttonCashOutText = ViewBindings.findChildViewById(rootView, id);
      if (buttonCashOutText == null) {
        break missingId;
      }

      id = R.id.textViewOddGain;
      AppCompatTextView textViewOddGain = ViewBindings.findChildViewById(rootView, id);
      if (textViewOddGain == null) {
        break missingId;
      }

      id = R.id.textViewOddGroup;
      TextView textViewOddGroup = ViewBindings.findChildViewById(rootView, id);
      if (textViewOddGroup == null) {
        break missingId;
      }

      id = R.id.textViewOddInfo;
      TextView textViewOddInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewOddInfo == null) {
        break missingId;
      }

      id = R.id.textViewOddMultiplier;
      TextView textViewOddMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (textViewOddMultiplier == null) {
        break missingId;
      }

      id = R.id.textViewOddPoints;
      AppCompatTextView textViewOddPoints = ViewBindings.findChildViewById(rootView, id);
      if (textViewOddPoints == null) {
        break missingId;
      }

      id = R.id.textViewPayoutLabel;
      TextView textViewPayoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewPayoutLabel == null) {
        break missingId;
      }

      id = R.id.textViewReceiptNote;
      TextView textViewReceiptNote = ViewBindings.findChildViewById(rootView, id);
      if (textViewReceiptNote == null) {
        break missingId;
      }

      id = R.id.textViewStatus;
      AppCompatTextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      id = R.id.viewCurrencyCashOut;
      CurrencyView viewCurrencyCashOut = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrencyCashOut == null) {
        break missingId;
      }

      id = R.id.viewCurrencyPayout;
      CurrencyView viewCurrencyPayout = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrencyPayout == null) {
        break missingId;
      }

      // Reached only after every lookup has passed. A root that is not a ConstraintLayout fails at
      // this cast.
      return new ItemSoccerMyBetLiveBinding((ConstraintLayout) rootView, buttonCashOut,
          buttonCashOutText, textViewOddGain, textViewOddGroup, textViewOddInfo, textViewOddMultiplier,
          textViewOddPoints, textViewPayoutLabel, textViewReceiptNote, textViewStatus,
          viewCurrencyCashOut, viewCurrencyPayout);
    }
    // getResourceName gives the package:type/entry form of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    // This unchecked exception carries the prefix plus that name; no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
