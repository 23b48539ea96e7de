/*
 * Holds typed references to the eight child views of a row layout whose root is a
 * ConstraintLayout. It has the same set of views as the live row plus one ImageView, which is
 * looked up first. The inflate overloads feed the new root to bind. bind checks each child in
 * sequence, builds the holder only when all are present, and otherwise throws with the name of the
 * first missing id.
 */
package com.belbetec.game.soccer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.soccer.R;

/**
 * Instances come only from bind, so no field can be null on a constructed binding.
 */
public final class ItemSoccerComboMyBetPastBetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewHappen;

  @NonNull
  public final TextView textViewDateTime;

  @NonNull
  public final TextView textViewEvent;

  @NonNull
  public final TextView textViewMarket;

  @NonNull
  public final TextView textViewOddInfo;

  @NonNull
  public final TextView textViewOddMultiplier;

  @NonNull
  public final TextView textViewReceiptNote;

  @NonNull
  public final View viewLeftIndicator;

  /**
   * Kept private so callers must go through bind and its checks; the body only assigns the
   * references.
   */
  private ItemSoccerComboMyBetPastBetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewHappen, @NonNull TextView textViewDateTime,
      @NonNull TextView textViewEvent, @NonNull TextView textViewMarket,
      @NonNull TextView textViewOddInfo, @NonNull TextView textViewOddMultiplier,
      @NonNull TextView textViewReceiptNote, @NonNull View viewLeftIndicator) {
    this.rootView = rootView;
    this.imageViewHappen = imageViewHappen;
    this.textViewDateTime = textViewDateTime;
    this.textViewEvent = textViewEvent;
    this.textViewMarket = textViewMarket;
    this.textViewOddInfo = textViewOddInfo;
    this.textViewOddMultiplier = textViewOddMultiplier;
    this.textViewReceiptNote = textViewReceiptNote;
    this.viewLeftIndicator = viewLeftIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoccerComboMyBetPastBetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to add the root somewhere
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoccerComboMyBetPastBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater size the root for that container, while the
    // explicit addView below handles attachment.
    View root = inflater.inflate(R.layout.item_soccer_combo_my_bet_past_bet, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoccerComboMyBetPastBetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Labelled block: any null lookup jumps to the code after it, with id still holding the failed
    // view's id.
    missingId: {
      // The image view is checked first, so if it and a later view are both absent, the error
      // names imageViewHappen.
      id = R.id.imageViewHappen;
      ImageView imageViewHappen = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHappen == null) {
        break missingId;
      }

      id = R.id.textViewDateTime;
      TextView textViewDateTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateTime == null) {
        break missingId;
      }

      id = R.id.textViewEvent;
      TextView textViewEvent = ViewBindings.findChildViewById(rootView, id);
      if (textViewEvent == null) {
        break missingId;
      }

      id = R.id.textViewMarket;
      TextView textViewMarket = ViewBindings.findChildViewById(rootView, id);
      if (textViewMarket == null) {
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

      id = R.id.textViewReceiptNote;
      TextView textViewReceiptNote = ViewBindings.findChildViewById(rootView, id);
      if (textViewReceiptNote == null) {
        break missingId;
      }

      id = R.id.viewLeftIndicator;
      View viewLeftIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftIndicator == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown.
      return new ItemSoccerComboMyBetPastBetBinding((ConstraintLayout) rootView, imageViewHappen,
          textViewDateTime, textViewEvent, textViewMarket, textViewOddInfo, textViewOddMultiplier,
          textViewReceiptNote, viewLeftIndicator);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
