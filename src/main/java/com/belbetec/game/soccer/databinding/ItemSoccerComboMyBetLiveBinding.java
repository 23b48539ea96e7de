/*
 * Holds typed references to the seven child views of one row layout whose root is a
 * ConstraintLayout. Both inflate overloads end in bind. bind looks up every child in a fixed order
 * and either builds the holder or throws, naming the first id it could not find. After
 * construction the holder only hands out these final references.
 */
package com.belbetec.game.soccer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.soccer.R;

/**
 * Only bind can create an instance because the constructor is private, so every field is non-null
 * once an instance exists.
 */
public final class ItemSoccerComboMyBetLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
   * Private so that no instance skips the presence checks in bind; it only stores what it is
   * given.
   */
  private ItemSoccerComboMyBetLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewDateTime, @NonNull TextView textViewEvent,
      @NonNull TextView textViewMarket, @NonNull TextView textViewOddInfo,
      @NonNull TextView textViewOddMultiplier, @NonNull TextView textViewReceiptNote,
      @NonNull View viewLeftIndicator) {
    this.rootView = rootView;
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
  public static ItemSoccerComboMyBetLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout parameters are not fitted
    // to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoccerComboMyBetLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view itself below, so the row root, not the
    // parent, is handed to bind.
    View root = inflater.inflate(R.layout.item_soccer_combo_my_bet_live, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoccerComboMyBetLiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // A failed lookup breaks out past the return, leaving id set to that view's id for the error
    // below.
    missingId: {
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

      // Assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemSoccerComboMyBetLiveBinding((ConstraintLayout) rootView, textViewDateTime,
          textViewEvent, textViewMarket, textViewOddInfo, textViewOddMultiplier,
          textViewReceiptNote, viewLeftIndicator);
    }
    // Reached only through a break; for example, a missing market text gives a message ending in
    // id/textViewMarket.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
