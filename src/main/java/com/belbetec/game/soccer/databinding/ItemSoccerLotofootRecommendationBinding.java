/*
 * Binds the recommendation item layout, rooted in a ConstraintLayout, to 24 typed fields. These
 * are four barriers, a locker image, plain and AppCompat text views, a
 * SoccerBorletteMultiplierView and three CurrencyView instances. inflate builds the tree and
 * passes it to bind, which resolves each id in a fixed order. bind then either builds the binding
 * with every view present or throws a NullPointerException naming the first absent id. Text, label
 * and currency fields come in sets with the suffixes 1LO, 2LO and 3LO.
 */
package com.belbetec.game.soccer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.belbetec.game.soccer.view.SoccerBorletteMultiplierView;
import com.belbetec.playerapp.base.view.compose.currency.CurrencyView;

public final class ItemSoccerLotofootRecommendationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barriers are ConstraintLayout helpers that hold no content and only mark an edge of the views
   * they reference. bind still treats all four barrier ids as required.
   */
  @NonNull
  public final Barrier barrier2Lo;

  @NonNull
  public final Barrier barrier3Lo;

  @NonNull
  public final Barrier barrierBottomLine;

  @NonNull
  public final Barrier barrierRight;

  /**
   * Declared as AppCompatImageView, so the element at this id must be that class or a subclass.
   */
  @NonNull
  public final AppCompatImageView imageViewMultiplierLocker;

  @NonNull
  public final TextView textTextNumber;

  @NonNull
  public final TextView textView1LO;

  @NonNull
  public final TextView textView2LO;

  @NonNull
  public final TextView textView3LO;

  @NonNull
  public final TextView textViewBoostMultiplier1;

  @NonNull
  public final TextView textViewBoostMultiplier2;

  @NonNull
  public final TextView textViewBoostMultiplier3;

  /**
   * Despite the textView prefix, this field is a SoccerBorletteMultiplierView, so code using it
   * works with that class's API, not TextView's.
   */
  @NonNull
  public final SoccerBorletteMultiplierView textViewBoosterMultiplierInfo;

  @NonNull
  public final TextView textViewDateTime;

  @NonNull
  public final TextView textViewEvent;

  @NonNull
  public final TextView textViewLabel1LO;

  @NonNull
  public final TextView textViewLabel2LO;

  @NonNull
  public final TextView textViewLabel3LO;

  @NonNull
  public final TextView textViewOddMultiplier;

  /**
   * This is the only text field typed as AppCompatTextView; the others are plain TextView, and
   * each layout element must match its declared type.
   */
  @NonNull
  public final AppCompatTextView textViewOddPoints;

  @NonNull
  public final TextView textViewReceiptNote;

  /**
   * The three currency fields are CurrencyView instances from the playerapp base package, matched
   * by suffix with the 1LO, 2LO and 3LO text and label fields.
   */
  @NonNull
  public final CurrencyView viewCurrency1LO;

  @NonNull
  public final CurrencyView viewCurrency2LO;

  @NonNull
  public final CurrencyView viewCurrency3LO;

  /**
   * Being private, the constructor is reached only through bind, after every lookup has returned
   * non-null. It stores each view without further checks.
   */
  private ItemSoccerLotofootRecommendationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier2Lo, @NonNull Barrier barrier3Lo, @NonNull Barrier barrierBottomLine,
      @NonNull Barrier barrierRight, @NonNull AppCompatImageView imageViewMultiplierLocker,
      @NonNull TextView textTextNumber, @NonNull TextView textView1LO, @NonNull TextView textView2LO,
      @NonNull TextView textView3LO, @NonNull TextView textViewBoostMultiplier1,
      @NonNull TextView textViewBoostMultiplier2, @NonNull TextView textViewBoostMultiplier3,
      @NonNull SoccerBorletteMultiplierView textViewBoosterMultiplierInfo,
      @NonNull TextView textViewDateTime, @NonNull TextView textViewEvent,
      @NonNull TextView textViewLabel1LO, @NonNull TextView textViewLabel2LO,
      @NonNull TextView textViewLabel3LO, @NonNull TextView textViewOddMultiplier,
      @NonNull AppCompatTextView textViewOddPoints, @NonNull TextView textViewReceiptNote,
      @NonNull CurrencyView viewCurrency1LO, @NonNull CurrencyView viewCurrency2LO,
      @NonNull CurrencyView viewCurrency3LO) {
    // All fields are final, so these references stay fixed for the binding's lifetime; a rebuilt
    // hierarchy needs a new bind.
    this.rootView = rootView;
    this.barrier2Lo = barrier2Lo;
    this.barrier3Lo = barrier3Lo;
    this.barrierBottomLine = barrierBottomLine;
    this.barrierRight = barrierRight;
    this.imageViewMultiplierLocker = imageViewMultiplierLocker;
    this.textTextNumber = textTextNumber;
    this.textView1LO = textView1LO;
    this.textView2LO = textView2LO;
    this.textView3LO = textView3LO;
    this.textViewBoostMultiplier1 = textViewBoostMultiplier1;
    this.textViewBoostMultiplier2 = textViewBoostMultiplier2;
    this.textViewBoostMultiplier3 = textViewBoostMultiplier3;
    this.textViewBoosterMultiplierInfo = textViewBoosterMultiplierInfo;
    this.textViewDateTime = textViewDateTime;
    this.textViewEvent = textViewEvent;
    this.textViewLabel1LO = textViewLabel1LO;
    this.textViewLabel2LO = textViewLabel2LO;
    this.textViewLabel3LO = textViewLabel3LO;
    this.textViewOddMultiplier = textViewOddMultiplier;
    this.textViewOddPoints = textViewOddPoints;
    this.textViewReceiptNote = textViewReceiptNote;
    this.viewCurrency1LO = viewCurrency1LO;
    this.viewCurrency2LO = viewCurrency2LO;
    this.viewCurrency3LO = viewCurrency3LO;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoccerLotofootRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the item root comes back without container layout params,
    // to be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoccerLotofootRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done below, so the method returns the
    // item root rather than parent.
    View root = inflater.inflate(R.layout.item_soccer_lotofoot_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoccerLotofootRecommendationBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Twenty-four lookups follow in field order. A failure skips the rest, so when several ids
      // are missing, only the earliest in this sequence appears in the error.
      id = R.id.barrier2Lo;
      Barrier barrier2Lo = ViewBindings.findChildViewById(rootView, id);
      if (barrier2Lo == null) {
        break missingId;
      }

      id = R.id.barrier3Lo;
      Barrier barrier3Lo = ViewBindings.findChildViewById(rootView, id);
      if (barrier3Lo == null) {
        break missingId;
      }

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

      id = R.id.imageViewMultiplierLocker;
      AppCompatImageView imageViewMultiplierLocker = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMultiplierLocker == null) {
        break missingId;
      }

      id = R.id.textTextNumber;
      TextView textTextNumber = ViewBindings.findChildViewById(rootView, id);
      if (textTextNumber == null) {
        break missingId;
      }

      id = R.id.textView1LO;
      TextView textView1LO = ViewBindings.findChildViewById(rootView, id);
      if (textView1LO == null) {
        break missingId;
      }

      id = R.id.textView2LO;
      TextView textView2LO = ViewBindings.findChildViewById(rootView, id);
      if (textView2LO == null) {
        break missingId;
      }

      id = R.id.textView3LO;
      TextView textView3LO = ViewBindings.findChildViewById(rootView, id);
      if (textView3LO == null) {
        break missingId;
      }

      // The three boost-multiplier fields are plain TextViews, bound separately from the
      // differently typed textViewBoosterMultiplierInfo below.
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
      // findChildViewById is generic, so assigning its result to SoccerBorletteMultiplierView
      // inserts a cast. A view of another class at this id throws ClassCastException here instead
      // of the missing-view error.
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

      id = R.id.textViewLabel1LO;
      TextView textViewLabel1LO = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabel1LO == null) {
        break missingId;
      }

      id = R.id.textViewLabel2LO;
      TextView textViewLabel2LO = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabel2LO == null) {
        break missingId;
      }

      id = R.id.textViewLabel3LO;
      TextView textViewLabel3LO = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabel3LO == null) {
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

      id = R.id.viewCurrency1LO;
      // Each of the three CurrencyView lookups is required, so a layout lacking any one of them
      // cannot be bound.
      CurrencyView viewCurrency1LO = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrency1LO == null) {
        break missingId;
      }

      id = R.id.viewCurrency2LO;
      CurrencyView viewCurrency2LO = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrency2LO == null) {
        break missingId;
      }

      id = R.id.viewCurrency3LO;
      CurrencyView viewCurrency3LO = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrency3LO == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many neighbours share the
      // TextView type, so swapping two would still compile but store the wrong views in the
      // fields.
      return new ItemSoccerLotofootRecommendationBinding((ConstraintLayout) rootView, barrier2Lo,
          barrier3Lo, barrierBottomLine, barrierRight, imageViewMultiplierLocker, textTextNumber,
          textView1LO, textView2LO, textView3LO, textViewBoostMultiplier1, textViewBoostMultiplier2,
          textViewBoostMultiplier3, textViewBoosterMultiplierInfo, textViewDateTime, textViewEvent,
          textViewLabel1LO, textViewLabel2LO, textViewLabel3LO, textViewOddMultiplier,
          textViewOddPoints, textViewReceiptNote, viewCurrency1LO, viewCurrency2LO,
          viewCurrency3LO);
    }
    // Example: if the first 23 lookups succeed and viewCurrency3LO is absent, id still equals
    // R.id.viewCurrency3LO, and the message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
