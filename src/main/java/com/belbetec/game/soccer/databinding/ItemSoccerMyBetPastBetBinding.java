/*
 * Maps the item_soccer_my_bet_past_bet layout onto typed fields, one per required child view.
 * inflate builds the view tree and calls bind; bind also accepts a root inflated elsewhere. It
 * checks each child in field order and either builds the binding or throws with the first missing
 * resource name. The private constructor ensures no instance exists with an unresolved field.
 */
package com.belbetec.game.soccer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.soccer.R;
import com.belbetec.playerapp.base.view.compose.currency.CurrencyView;

public final class ItemSoccerMyBetPastBetBinding implements ViewBinding {
  /**
   * The layout root. bind casts it to ConstraintLayout, and getRoot returns it without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconTrophy;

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
   * The only CurrencyView in this layout. It is checked for presence and type and receives no
   * setup.
   */
  @NonNull
  public final CurrencyView viewCurrencyGain;

  /**
   * Only bind reaches this, after confirming each argument is non-null.
   */
  private ItemSoccerMyBetPastBetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconTrophy, @NonNull AppCompatTextView textViewOddGain,
      @NonNull TextView textViewOddGroup, @NonNull TextView textViewOddInfo,
      @NonNull TextView textViewOddMultiplier, @NonNull AppCompatTextView textViewOddPoints,
      @NonNull TextView textViewPayoutLabel, @NonNull TextView textViewReceiptNote,
      @NonNull AppCompatTextView textViewStatus, @NonNull CurrencyView viewCurrencyGain) {
    this.rootView = rootView;
    this.iconTrophy = iconTrophy;
    this.textViewOddGain = textViewOddGain;
    this.textViewOddGroup = textViewOddGroup;
    this.textViewOddInfo = textViewOddInfo;
    this.textViewOddMultiplier = textViewOddMultiplier;
    this.textViewOddPoints = textViewOddPoints;
    this.textViewPayoutLabel = textViewPayoutLabel;
    this.textViewReceiptNote = textViewReceiptNote;
    this.textViewStatus = textViewStatus;
    this.viewCurrencyGain = viewCurrencyGain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating without a parent leaves the root detached and without container layout params.
   */
  @NonNull
  public static ItemSoccerMyBetPastBetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoccerMyBetPastBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not parent, is what reaches bind.
    View root = inflater.inflate(R.layout.item_soccer_my_bet_past_bet, parent, false);
    // Manual attach dereferences parent, so passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, an already attached root remains inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemSoccerMyBetPastBetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break carries control past construction to the error path, with id naming the lookup that
    // failed.
    missingId: {
      // Example: iconTrophy missing means id is R.id.iconTrophy at the break, and none of the
      // remaining views are looked up.
      id = R.id.iconTrophy;
      ImageView iconTrophy = ViewBindings.findChildViewById(rootView, id);
      if (iconTrophy == null) {
        break missingId;
      }

      id = R.id.textViewOddGain;
      // The generic lookup is cast to AppCompatTextView here, so a wrongly typed view throws
      // ClassCastException instead of breaking out.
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

      id = R.id.viewCurrencyGain;
      CurrencyView viewCurrencyGain = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrencyGain == null) {
        break missingId;
      }

      // Runs only when all lookups found their view. The root cast to ConstraintLayout is the last
      // check made.
      return new ItemSoccerMyBetPastBetBinding((ConstraintLayout) rootView, iconTrophy,
          textViewOddGain, textViewOddGroup, textViewOddInfo, textViewOddMultiplier,
          textViewOddPoints, textViewPayoutLabel, textViewReceiptNote, textViewStatus,
          viewCurrencyGain);
    }
    // getResourceName turns the failing id into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers may catch it but need not declare it. The message is the prefix plus
    // the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
