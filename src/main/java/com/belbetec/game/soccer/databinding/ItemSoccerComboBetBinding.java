/*
 * Gives typed access to the nine id-bearing child views of the item_soccer_combo_bet layout. The
 * inflate overloads create the tree and call bind. bind checks every id in a fixed order and
 * either builds the instance through the private constructor or throws, naming the first missing
 * view.
 */
package com.belbetec.game.soccer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.soccer.R;

public final class ItemSoccerComboBetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonAction;

  /**
   * buttonDeleteDivider and viewLeftIndicator are bound as plain View, so any view class under
   * those ids is accepted, while the other fields need their declared classes.
   */
  @NonNull
  public final View buttonDeleteDivider;

  @NonNull
  public final AppCompatImageView imageViewError;

  @NonNull
  public final ImageView imageViewMultiplierDiff;

  @NonNull
  public final AppCompatImageView imageViewMultiplierLocker;

  @NonNull
  public final TextView textViewEvent;

  @NonNull
  public final TextView textViewOddMultiplier;

  @NonNull
  public final TextView textViewReceiptNote;

  @NonNull
  public final View viewLeftIndicator;

  /**
   * Stores references only; bind has already checked each one non-null.
   */
  private ItemSoccerComboBetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton buttonAction, @NonNull View buttonDeleteDivider,
      @NonNull AppCompatImageView imageViewError, @NonNull ImageView imageViewMultiplierDiff,
      @NonNull AppCompatImageView imageViewMultiplierLocker, @NonNull TextView textViewEvent,
      @NonNull TextView textViewOddMultiplier, @NonNull TextView textViewReceiptNote,
      @NonNull View viewLeftIndicator) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.buttonDeleteDivider = buttonDeleteDivider;
    this.imageViewError = imageViewError;
    this.imageViewMultiplierDiff = imageViewMultiplierDiff;
    this.imageViewMultiplierLocker = imageViewMultiplierLocker;
    this.textViewEvent = textViewEvent;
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
  public static ItemSoccerComboBetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is left detached and its XML layout
    // parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoccerComboBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, so root stays the layout's own root for bind. With
    // attachToParent true, a null parent would fail at addView.
    View root = inflater.inflate(R.layout.item_soccer_combo_bet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; otherwise the cast at the end throws after all nine
   * lookups have passed.
   */
  @NonNull
  public static ItemSoccerComboBetBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id, which names it in the exception.
    int id;
    missingId: {
      // id is assigned before each lookup, so a break leaves it on the missing view. If
      // buttonAction is missing, no later lookup runs and the message names buttonAction.
      id = R.id.buttonAction;
      AppCompatImageButton buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.buttonDeleteDivider;
      View buttonDeleteDivider = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteDivider == null) {
        break missingId;
      }

      id = R.id.imageViewError;
      AppCompatImageView imageViewError = ViewBindings.findChildViewById(rootView, id);
      if (imageViewError == null) {
        break missingId;
      }

      id = R.id.imageViewMultiplierDiff;
      ImageView imageViewMultiplierDiff = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMultiplierDiff == null) {
        break missingId;
      }

      id = R.id.imageViewMultiplierLocker;
      AppCompatImageView imageViewMultiplierLocker = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMultiplierLocker == null) {
        break missingId;
      }

      id = R.id.textViewEvent;
      TextView textViewEvent = ViewBindings.findChildViewById(rootView, id);
      if (textViewEvent == null) {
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

      // Argument order must follow the constructor's, because the three TextView parameters in a
      // row would still compile if swapped.
      return new ItemSoccerComboBetBinding((ConstraintLayout) rootView, buttonAction,
          buttonDeleteDivider, imageViewError, imageViewMultiplierDiff, imageViewMultiplierLocker,
          textViewEvent, textViewOddMultiplier, textViewReceiptNote, viewLeftIndicator);
    }
    // Resolves the id to its resource name, so the NullPointerException message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
