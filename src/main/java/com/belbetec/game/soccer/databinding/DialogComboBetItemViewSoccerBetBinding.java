/*
 * Binds the views of one combo-bet item card: an add button, an image for the multiplier change,
 * and six text views. Callers either inflate the card layout or pass an existing root to bind.
 * bind finds each of the eight children by id in a fixed order and throws a NullPointerException
 * naming the first one that is absent. The resulting object holds the root MaterialCardView and
 * the children in final fields, so the bound views cannot be swapped after binding.
 */
package com.belbetec.game.soccer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.belbetec.game.soccer.R;

public final class DialogComboBetItemViewSoccerBetBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton buttonAddBet;

  /**
   * Required like the text views: bind fails if the layout has no view with this id.
   */
  @NonNull
  public final ImageView imageViewMultiplierDiff;

  @NonNull
  public final TextView textViewEvent;

  @NonNull
  public final TextView textViewOddGroup;

  @NonNull
  public final TextView textViewOddMultiplier;

  @NonNull
  public final TextView textViewReceiptNote;

  @NonNull
  public final TextView textViewRegulation;

  @NonNull
  public final TextView textViewTitle;

  private DialogComboBetItemViewSoccerBetBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton buttonAddBet, @NonNull ImageView imageViewMultiplierDiff,
      @NonNull TextView textViewEvent, @NonNull TextView textViewOddGroup,
      @NonNull TextView textViewOddMultiplier, @NonNull TextView textViewReceiptNote,
      @NonNull TextView textViewRegulation, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonAddBet = buttonAddBet;
    this.imageViewMultiplierDiff = imageViewMultiplierDiff;
    this.textViewEvent = textViewEvent;
    this.textViewOddGroup = textViewOddGroup;
    this.textViewOddMultiplier = textViewOddMultiplier;
    this.textViewReceiptNote = textViewReceiptNote;
    this.textViewRegulation = textViewRegulation;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogComboBetItemViewSoccerBetBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the card unattached, so the caller decides where it goes, for example in a list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogComboBetItemViewSoccerBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the card root rather than the parent, and bind
    // needs that root. Attaching is then done by hand.
    View root = inflater.inflate(R.layout.dialog_combo_bet_item_view_soccer_bet, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogComboBetItemViewSoccerBetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in field order. If both textViewEvent and textViewTitle are missing, the error
    // names textViewEvent because it is checked first.
    missingId: {
      id = R.id.buttonAddBet;
      ImageButton buttonAddBet = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddBet == null) {
        break missingId;
      }

      id = R.id.imageViewMultiplierDiff;
      ImageView imageViewMultiplierDiff = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMultiplierDiff == null) {
        break missingId;
      }

      id = R.id.textViewEvent;
      TextView textViewEvent = ViewBindings.findChildViewById(rootView, id);
      if (textViewEvent == null) {
        break missingId;
      }

      id = R.id.textViewOddGroup;
      TextView textViewOddGroup = ViewBindings.findChildViewById(rootView, id);
      if (textViewOddGroup == null) {
        break missingId;
      }

      id = R.id.textViewOddMultiplier;
      TextView textViewOddMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (textViewOddMultiplier == null) {
        break missingId;
      }

      id = R.id.textViewReceiptNote;
      TextView textViewReceiptNote = ViewBindings.findChildViewById(rootView, id);
      if (textViewReceiptNote == null) {
        break missingId;
      }

      id = R.id.textViewRegulation;
      TextView textViewRegulation = ViewBindings.findChildViewById(rootView, id);
      if (textViewRegulation == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast expects a MaterialCardView root; any other root type throws ClassCastException
      // after all lookups have succeeded.
      return new DialogComboBetItemViewSoccerBetBinding((MaterialCardView) rootView, buttonAddBet,
          imageViewMultiplierDiff, textViewEvent, textViewOddGroup, textViewOddMultiplier,
          textViewReceiptNote, textViewRegulation, textViewTitle);
    }
    // Reached only through a break, with id still holding the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
