/*
 * Binds the item_soccer_solo_bet layout: a ConstraintLayout root and nineteen children, including
 * a Barrier, image buttons, images, text views and a CurrencyView, all exposed as final fields.
 * Both inflate overloads build the tree and send it to bind. bind looks the nineteen children up
 * one by one in field order and abandons the search at the first that is absent. The private
 * constructor is only reached after all nineteen lookups succeed, so every public field is
 * non-null on any instance callers get.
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
import com.belbetec.playerapp.base.view.compose.currency.CurrencyView;

public final class ItemSoccerSoloBetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper view; it is bound like any other child, and a missing
   * barrier aborts the bind just as a missing text view does.
   */
  @NonNull
  public final Barrier barrierRight;

  @NonNull
  public final AppCompatImageButton buttonDelete;

  /**
   * Typed as plain View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View buttonDeleteDivider;

  @NonNull
  public final AppCompatImageButton buttonOddChangedAdd;

  @NonNull
  public final AppCompatImageButton buttonOddChangedDelete;

  @NonNull
  public final ImageView imageViewMultiplierDiff;

  @NonNull
  public final AppCompatImageView imageViewMultiplierLocker;

  @NonNull
  public final TextView textViewEvent;

  @NonNull
  public final TextView textViewMarket;

  @NonNull
  public final TextView textViewMatchDate;

  @NonNull
  public final TextView textViewMaxPayoutIsReached;

  /**
   * Several fields are typed AppCompatTextView rather than TextView. The layout must provide that
   * class or a subclass under these IDs, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView textViewOddGain;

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
   * CurrencyView comes from the com.belbetec.playerapp.base package, so this binding depends on
   * that module being on the classpath.
   */
  @NonNull
  public final CurrencyView viewCurrencyGain;

  /**
   * Only stores references. Being private, it is reached only from bind, which checks every
   * argument for null first.
   */
  private ItemSoccerSoloBetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierRight, @NonNull AppCompatImageButton buttonDelete,
      @NonNull View buttonDeleteDivider, @NonNull AppCompatImageButton buttonOddChangedAdd,
      @NonNull AppCompatImageButton buttonOddChangedDelete,
      @NonNull ImageView imageViewMultiplierDiff,
      @NonNull AppCompatImageView imageViewMultiplierLocker, @NonNull TextView textViewEvent,
      @NonNull TextView textViewMarket, @NonNull TextView textViewMatchDate,
      @NonNull TextView textViewMaxPayoutIsReached, @NonNull AppCompatTextView textViewOddGain,
      @NonNull TextView textViewOddInfo, @NonNull TextView textViewOddMultiplier,
      @NonNull AppCompatTextView textViewOddPoints, @NonNull TextView textViewPayoutLabel,
      @NonNull TextView textViewReceiptNote, @NonNull AppCompatTextView textViewStatus,
      @NonNull CurrencyView viewCurrencyGain) {
    this.rootView = rootView;
    this.barrierRight = barrierRight;
    this.buttonDelete = buttonDelete;
    this.buttonDeleteDivider = buttonDeleteDivider;
    this.buttonOddChangedAdd = buttonOddChangedAdd;
    this.buttonOddChangedDelete = buttonOddChangedDelete;
    this.imageViewMultiplierDiff = imageViewMultiplierDiff;
    this.imageViewMultiplierLocker = imageViewMultiplierLocker;
    this.textViewEvent = textViewEvent;
    this.textViewMarket = textViewMarket;
    this.textViewMatchDate = textViewMatchDate;
    this.textViewMaxPayoutIsReached = textViewMaxPayoutIsReached;
    this.textViewOddGain = textViewOddGain;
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

  @NonNull
  public static ItemSoccerSoloBetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoccerSoloBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root but is not attached to here. With
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_soccer_solo_bet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoccerSoloBetBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    // id is reassigned before each of the nineteen lookups, so a break leaves it on the first
    // missing child. If everything up to textViewEvent is present and textViewMarket is not, the
    // message names textViewMarket. Later children are never checked.
    missingId: {
      id = R.id.barrierRight;
      // The result is cast to Barrier on assignment; a view of another class with this ID throws
      // ClassCastException instead of reaching the missing-ID path.
      Barrier barrierRight = ViewBindings.findChildViewById(rootView, id);
      if (barrierRight == null) {
        break missingId;
      }

      id = R.id.buttonDelete;
      AppCompatImageButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.buttonDeleteDivider;
      // Declared as View, so no cast can fail here; only absence stops the bind.
      View buttonDeleteDivider = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteDivider == null) {
        break missingId;
      }

      id = R.id.buttonOddChangedAdd;
      AppCompatImageButton buttonOddChangedAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonOddChangedAdd == null) {
        break missingId;
      }

      id = R.id.buttonOddChangedDelete;
      AppCompatImageButton buttonOddChangedDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonOddChangedDelete == null) {
        break missingId;
      }

      id = R.id.imageViewMultiplierDiff;
      ImageView imageViewMultiplierDiff = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMultiplierDiff == null) {
        break missingId;
      }

      id = R.id.imageViewMultiplierLocker;
      // The declared type is AppCompatImageView, unlike imageViewMultiplierDiff above, which
      // accepts any ImageView.
      AppCompatImageView imageViewMultiplierLocker = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMultiplierLocker == null) {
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

      id = R.id.textViewMatchDate;
      TextView textViewMatchDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewMatchDate == null) {
        break missingId;
      }

      id = R.id.textViewMaxPayoutIsReached;
      TextView textViewMaxPayoutIsReached = ViewBindings.findChildViewById(rootView, id);
      if (textViewMaxPayoutIsReached == null) {
        break missingId;
      }

      id = R.id.textViewOddGain;
      // This assignment needs an AppCompatTextView or subclass; a plain TextView with this ID
      // fails the cast.
      AppCompatTextView textViewOddGain = ViewBindings.findChildViewById(rootView, id);
      if (textViewOddGain == null) {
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
      // This is the last lookup; passing this check means all nineteen children were found.
      CurrencyView viewCurrencyGain = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrencyGain == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException. Arguments are
      // passed in the constructor's field order.
      return new ItemSoccerSoloBetBinding((ConstraintLayout) rootView, barrierRight, buttonDelete,
          buttonDeleteDivider, buttonOddChangedAdd, buttonOddChangedDelete, imageViewMultiplierDiff,
          imageViewMultiplierLocker, textViewEvent, textViewMarket, textViewMatchDate,
          textViewMaxPayoutIsReached, textViewOddGain, textViewOddInfo, textViewOddMultiplier,
          textViewOddPoints, textViewPayoutLabel, textViewReceiptNote, textViewStatus,
          viewCurrencyGain);
    }
    // Only reached through a break. getResourceName maps the leftover id to its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
