/*
 * Holds typed references to the 27 child views of a row layout whose root is a ConstraintLayout.
 * These include four Barrier helpers, three image views, several text views, a
 * SoccerBorletteMultiplierView and three CurrencyView instances. Three numbered groups each have a
 * text view, a label view and a currency view. Both inflate overloads end in bind. bind looks up
 * every child in declaration order and builds the holder only when all 27 are found; otherwise it
 * throws, naming the first absent id. After construction the holder only hands out its final
 * references.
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
import com.belbetec.game.soccer.view.SoccerBorletteMultiplierView;
import com.belbetec.playerapp.base.view.compose.currency.CurrencyView;

/**
 * Created only through bind, so each of the 27 references is non-null on every instance.
 */
public final class ItemSoccerMyBetBoosterLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barriers are ConstraintLayout helpers that draw nothing, yet bind still requires each one, so
   * removing one from the layout makes binding fail.
   */
  @NonNull
  public final Barrier barrier2Lo;

  @NonNull
  public final Barrier barrier3Lo;

  @NonNull
  public final Barrier barrierBottomLine;

  @NonNull
  public final Barrier barrierRight;

  @NonNull
  public final ImageView iconTrophy;

  @NonNull
  public final ImageView imageViewMultiplierDiff;

  /**
   * Typed as AppCompatImageView, not ImageView, so the view with this id must be that class or a
   * subclass.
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
   * Despite its text-style name, this field is a SoccerBorletteMultiplierView, and the layout must
   * hold that class under this id.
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
   * Typed as AppCompatTextView, so this id must belong to that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView textViewOddPoints;

  @NonNull
  public final TextView textViewReceiptNote;

  @NonNull
  public final AppCompatTextView textViewStatus;

  /**
   * The three currency fields are CurrencyView instances, one for each numbered group.
   */
  @NonNull
  public final CurrencyView viewCurrency1LO;

  @NonNull
  public final CurrencyView viewCurrency2LO;

  @NonNull
  public final CurrencyView viewCurrency3LO;

  /**
   * Private so only bind, after all its checks, can build an instance; the arguments follow the
   * same order as the lookups.
   */
  private ItemSoccerMyBetBoosterLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier2Lo, @NonNull Barrier barrier3Lo, @NonNull Barrier barrierBottomLine,
      @NonNull Barrier barrierRight, @NonNull ImageView iconTrophy,
      @NonNull ImageView imageViewMultiplierDiff,
      @NonNull AppCompatImageView imageViewMultiplierLocker, @NonNull TextView textTextNumber,
      @NonNull TextView textView1LO, @NonNull TextView textView2LO, @NonNull TextView textView3LO,
      @NonNull TextView textViewBoostMultiplier1, @NonNull TextView textViewBoostMultiplier2,
      @NonNull TextView textViewBoostMultiplier3,
      @NonNull SoccerBorletteMultiplierView textViewBoosterMultiplierInfo,
      @NonNull TextView textViewDateTime, @NonNull TextView textViewEvent,
      @NonNull TextView textViewLabel1LO, @NonNull TextView textViewLabel2LO,
      @NonNull TextView textViewLabel3LO, @NonNull TextView textViewOddMultiplier,
      @NonNull AppCompatTextView textViewOddPoints, @NonNull TextView textViewReceiptNote,
      @NonNull AppCompatTextView textViewStatus, @NonNull CurrencyView viewCurrency1LO,
      @NonNull CurrencyView viewCurrency2LO, @NonNull CurrencyView viewCurrency3LO) {
    this.rootView = rootView;
    this.barrier2Lo = barrier2Lo;
    this.barrier3Lo = barrier3Lo;
    this.barrierBottomLine = barrierBottomLine;
    this.barrierRight = barrierRight;
    this.iconTrophy = iconTrophy;
    this.imageViewMultiplierDiff = imageViewMultiplierDiff;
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
    this.textViewStatus = textViewStatus;
    this.viewCurrency1LO = viewCurrency1LO;
    this.viewCurrency2LO = viewCurrency2LO;
    this.viewCurrency3LO = viewCurrency3LO;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the row root, which is also the view added to the parent when attachment was
    // requested.
    return rootView;
  }

  @NonNull
  public static ItemSoccerMyBetBoosterLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row with no parent, so its layout parameters are not fitted to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoccerMyBetBoosterLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so the returned view is the row root that bind expects rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_soccer_my_bet_booster_live, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoccerMyBetBoosterLiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Lookups run in field order, so the error names the earliest missing view; if barrierRight
    // and textViewStatus are both missing, it names barrierRight.
    missingId: {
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

      id = R.id.iconTrophy;
      ImageView iconTrophy = ViewBindings.findChildViewById(rootView, id);
      if (iconTrophy == null) {
        break missingId;
      }

      id = R.id.imageViewMultiplierDiff;
      ImageView imageViewMultiplierDiff = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMultiplierDiff == null) {
        break missingId;
      }

      id = R.id.imageViewMultiplierLocker;
      // The lookup is generic, so the assignment compiles for any view type; a view of another
      // class under this id throws ClassCastException here, not the missing-view error.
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
      // The same rule applies here: a plain view under this id causes a ClassCastException on
      // assignment.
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
      // The lookup returns null only when no view with this id exists, not when the found view has
      // a different type.
      AppCompatTextView textViewOddPoints = ViewBindings.findChildViewById(rootView, id);
      if (textViewOddPoints == null) {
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

      id = R.id.viewCurrency1LO;
      // The three currency lookups run last, so a layout missing an earlier view fails before
      // these are reached.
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

      // Reached only when all 27 lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout, otherwise ClassCastException is thrown.
      return new ItemSoccerMyBetBoosterLiveBinding((ConstraintLayout) rootView, barrier2Lo,
          barrier3Lo, barrierBottomLine, barrierRight, iconTrophy, imageViewMultiplierDiff,
          imageViewMultiplierLocker, textTextNumber, textView1LO, textView2LO, textView3LO,
          textViewBoostMultiplier1, textViewBoostMultiplier2, textViewBoostMultiplier3,
          textViewBoosterMultiplierInfo, textViewDateTime, textViewEvent, textViewLabel1LO,
          textViewLabel2LO, textViewLabel3LO, textViewOddMultiplier, textViewOddPoints,
          textViewReceiptNote, textViewStatus, viewCurrency1LO, viewCurrency2LO, viewCurrency3LO);
    }
    // Reached only through a break; getResourceName turns the id into its package:type/name text,
    // so the message ends with the view's name, such as id/viewCurrency2LO.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
