/*
 * Binds the views of the item_soccer_cart_bet_booster_review layout to typed final fields. Either
 * inflate overload creates the tree and passes its root to bind. bind looks up fourteen ids in
 * order and either returns a complete instance through the private constructor or throws on the
 * first id it cannot find. Unlike the one-number item binding, it has no numbered text, label or
 * currency views and instead holds a single recyclerViewNumbers list.
 */
package com.belbetec.game.soccer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.soccer.R;
import com.belbetec.game.soccer.view.NonClickableRecyclerView;
import com.belbetec.game.soccer.view.SoccerBorletteMultiplierView;

public final class ItemSoccerCartBetBoosterReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierBottomLine;

  @NonNull
  public final Barrier barrierRight;

  @NonNull
  public final ImageView imageViewMultiplierDiff;

  @NonNull
  public final AppCompatImageView imageViewMultiplierLocker;

  /**
   * Typed as the custom NonClickableRecyclerView; this binding only holds the reference and sets
   * no adapter or layout manager on it.
   */
  @NonNull
  public final NonClickableRecyclerView recyclerViewNumbers;

  @NonNull
  public final TextView textViewBoostMultiplier1;

  @NonNull
  public final TextView textViewBoostMultiplier2;

  @NonNull
  public final TextView textViewBoostMultiplier3;

  /**
   * The view under this id must really be a SoccerBorletteMultiplierView, or the typed assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final SoccerBorletteMultiplierView textViewBoosterMultiplierInfo;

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
   * Every argument has already been checked non-null in bind; the constructor only copies them
   * into the final fields.
   */
  private ItemSoccerCartBetBoosterReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottomLine, @NonNull Barrier barrierRight,
      @NonNull ImageView imageViewMultiplierDiff,
      @NonNull AppCompatImageView imageViewMultiplierLocker,
      @NonNull NonClickableRecyclerView recyclerViewNumbers,
      @NonNull TextView textViewBoostMultiplier1, @NonNull TextView textViewBoostMultiplier2,
      @NonNull TextView textViewBoostMultiplier3,
      @NonNull SoccerBorletteMultiplierView textViewBoosterMultiplierInfo,
      @NonNull TextView textViewDateTime, @NonNull TextView textViewEvent,
      @NonNull TextView textViewOddMultiplier, @NonNull AppCompatTextView textViewOddPoints,
      @NonNull TextView textViewReceiptNote) {
    this.rootView = rootView;
    this.barrierBottomLine = barrierBottomLine;
    this.barrierRight = barrierRight;
    this.imageViewMultiplierDiff = imageViewMultiplierDiff;
    this.imageViewMultiplierLocker = imageViewMultiplierLocker;
    this.recyclerViewNumbers = recyclerViewNumbers;
    this.textViewBoostMultiplier1 = textViewBoostMultiplier1;
    this.textViewBoostMultiplier2 = textViewBoostMultiplier2;
    this.textViewBoostMultiplier3 = textViewBoostMultiplier3;
    this.textViewBoosterMultiplierInfo = textViewBoosterMultiplierInfo;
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
  public static ItemSoccerCartBetBoosterReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is returned unattached and its XML layout parameters are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoccerCartBetBoosterReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's own root, which bind
    // needs. When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_soccer_cart_bet_booster_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's ConstraintLayout root; any other root type passes every lookup
   * and then fails the cast in the final constructor call.
   */
  @NonNull
  public static ItemSoccerCartBetBoosterReviewBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id, which names it in the exception.
    int id;
    missingId: {
      // Setting id before each lookup means a break leaves it naming the first missing view. For
      // example, if recyclerViewNumbers is absent, the four checks before it pass and the
      // exception reports recyclerViewNumbers.
      id = R.id.barrierBottomLine;
      Barrier barrierBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottomLine == null) {
        break missingId;
      }

      id = R.id.barrierRight;
      Barrier barrierRight = ViewBindings.findChildViewById(rootView, id);
      if (barrierRight == null) {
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

      id = R.id.recyclerViewNumbers;
      NonClickableRecyclerView recyclerViewNumbers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNumbers == null) {
        break missingId;
      }

      id = R.id.textViewBoostMultiplier1;
      TextView textViewBoostMultiplier1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewBoostMultiplier1 == null) {
        break missingId;
      }

      id = R.id.textViewBoostMultiplier2;
      TextView textViewBoostMultiplier2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewBoostMultiplier2 == null) {
        break missingId;
      }

      id = R.id.textViewBoostMultiplier3;
      TextView textViewBoostMultiplier3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewBoostMultiplier3 == null) {
        break missingId;
      }

      id = R.id.textViewBoosterMultiplierInfo;
      SoccerBorletteMultiplierView textViewBoosterMultiplierInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewBoosterMultiplierInfo == null) {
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

      // Reached only if all fourteen lookups returned non-null. Arguments follow the constructor's
      // parameter order, and since several adjacent ones are TextView, a swap would compile
      // unnoticed.
      return new ItemSoccerCartBetBoosterReviewBinding((ConstraintLayout) rootView,
          barrierBottomLine, barrierRight, imageViewMultiplierDiff, imageViewMultiplierLocker,
          recyclerViewNumbers, textViewBoostMultiplier1, textViewBoostMultiplier2,
          textViewBoostMultiplier3, textViewBoosterMultiplierInfo, textViewDateTime, textViewEvent,
          textViewOddMultiplier, textViewOddPoints, textViewReceiptNote);
    }
    // The numeric id is turned into its full resource name, so the exception message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
