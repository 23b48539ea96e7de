/*
 * Ties the layout item_soccer_cart_bet_booster_default to typed references for ten of its child
 * views and its ConstraintLayout root. Both inflate methods end in bind, which is also the entry
 * point for a root inflated elsewhere. bind looks up every child by id and calls the private
 * constructor only after all of them are found. All fields are final, so the references never
 * change after binding, and a layout lacking any listed id makes bind throw rather than return a
 * partly filled object.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.soccer.R;

public final class ItemSoccerCartBetBoosterDefaultBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot; it is the same view object passed to bind,
   * narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierRight;

  @NonNull
  public final AppCompatImageButton buttonAction;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View buttonDeleteDivider;

  @NonNull
  public final ImageView imageViewMultiplierDiff;

  @NonNull
  public final AppCompatImageView imageViewMultiplierLocker;

  @NonNull
  public final TextView textViewDateTime;

  @NonNull
  public final TextView textViewEvent;

  @NonNull
  public final TextView textViewOddMultiplier;

  @NonNull
  public final AppCompatTextView textViewOddPoints;

  @NonNull
  public final TextView textViewReceiptNote;

  /**
   * Private, so bind is the only way to build an instance. bind calls this only after every lookup
   * returned a view, so none of these fields is ever null.
   */
  private ItemSoccerCartBetBoosterDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierRight, @NonNull AppCompatImageButton buttonAction,
      @NonNull View buttonDeleteDivider, @NonNull ImageView imageViewMultiplierDiff,
      @NonNull AppCompatImageView imageViewMultiplierLocker, @NonNull TextView textViewDateTime,
      @NonNull TextView textViewEvent, @NonNull TextView textViewOddMultiplier,
      @NonNull AppCompatTextView textViewOddPoints, @NonNull TextView textViewReceiptNote) {
    this.rootView = rootView;
    this.barrierRight = barrierRight;
    this.buttonAction = buttonAction;
    this.buttonDeleteDivider = buttonDeleteDivider;
    this.imageViewMultiplierDiff = imageViewMultiplierDiff;
    this.imageViewMultiplierLocker = imageViewMultiplierLocker;
    this.textViewDateTime = textViewDateTime;
    this.textViewEvent = textViewEvent;
    this.textViewOddMultiplier = textViewOddMultiplier;
    this.textViewOddPoints = textViewOddPoints;
    this.textViewReceiptNote = textViewReceiptNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoccerCartBetBoosterDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoccerCartBetBoosterDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root. Attaching
    // stays false here and is done by hand below, which keeps inflation and attachment as separate
    // steps.
    View root = inflater.inflate(R.layout.item_soccer_cart_bet_booster_default, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so if bind throws, the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ItemSoccerCartBetBoosterDefaultBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup. A null result breaks out of this labeled block
    // with id still naming the first missing view, and the error code after the block reports that
    // id.
    missingId: {
      id = R.id.barrierRight;
      // The lookup's return type is inferred from the variable, so a view with this id but of an
      // unrelated class fails with ClassCastException rather than yielding null.
      Barrier barrierRight = ViewBindings.findChildViewById(rootView, id);
      if (barrierRight == null) {
        break missingId;
      }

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

      id = R.id.textViewReceiptNote;
      TextView textViewReceiptNote = ViewBindings.findChildViewById(rootView, id);
      if (textViewReceiptNote == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemSoccerCartBetBoosterDefaultBinding((ConstraintLayout) rootView, barrierRight,
          buttonAction, buttonDeleteDivider, imageViewMultiplierDiff, imageViewMultiplierLocker,
          textViewDateTime, textViewEvent, textViewOddMultiplier, textViewOddPoints,
          textViewReceiptNote);
    }
    // Reached only through a break. Example: if barrierRight is found but buttonAction is not, id
    // equals R.id.buttonAction, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
