/*
 * Builds the item_soccer_my_bet_booster_past layout, or takes a view tree already built from it,
 * and exposes each of its child views through a typed final field so callers avoid repeated id
 * lookups. Both inflate overloads build the view tree and pass its root to bind. bind resolves
 * every child by id and either returns a complete binding or throws, naming the first id it could
 * not find. The constructor is private, so an instance only exists once every field has been found
 * and is non-null.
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
import com.belbetec.playerapp.base.view.compose.currency.CurrencyView;

public final class ItemSoccerMyBetBoosterPastBinding implements ViewBinding {
  /**
   * The layout's own root. It is kept private and exposed only through getRoot. bind casts the
   * view it receives to ConstraintLayout, so a layout with any other root type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barriers are ConstraintLayout helpers that take their position from the views they reference.
   * They are looked up like any other child, so a layout that lacks one still makes bind throw.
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
   * The declared type is AppCompatImageView, not ImageView. Because findChildViewById is generic,
   * Java checks the cast at the assignment in bind, so a plain ImageView in the layout would fail
   * there with a ClassCastException.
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
  public final TextView textViewLabelPayout;

  @NonNull
  public final TextView textViewOddInfo;

  @NonNull
  public final TextView textViewOddMultiplier;

  /**
   * Like textViewStatus, this field is typed as AppCompatTextView while its neighbours are plain
   * TextView, so the layout element must match that narrower type.
   */
  @NonNull
  public final AppCompatTextView textViewOddPoints;

  @NonNull
  public final TextView textViewPayout;

  @NonNull
  public final TextView textViewReceiptNote;

  @NonNull
  public final AppCompatTextView textViewStatus;

  /**
   * CurrencyView comes from the shared base view package. bind only checks that it exists and has
   * the right type; it does no setup on it.
   */
  @NonNull
  public final CurrencyView viewCurrency1LO;

  @NonNull
  public final CurrencyView viewCurrency2LO;

  @NonNull
  public final CurrencyView viewCurrency3LO;

  @NonNull
  public final CurrencyView viewCurrencyPayout;

  /**
   * Only bind calls this, after every lookup has succeeded, so all arguments arrive non-null. It
   * does nothing except store them.
   */
  private ItemSoccerMyBetBoosterPastBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier2Lo, @NonNull Barrier barrier3Lo, @NonNull Barrier barrierBottomLine,
      @NonNull Barrier barrierRight, @NonNull ImageView iconTrophy,
      @NonNull ImageView imageViewMultiplierDiff,
      @NonNull AppCompatImageView imageViewMultiplierLocker, @NonNull TextView textTextNumber,
      @NonNull TextView textView1LO, @NonNull TextView textView2LO, @NonNull TextView textView3LO,
      @NonNull TextView textViewBoostMultiplier1, @NonNull TextView textViewBoostMultiplier2,
      @NonNull TextView textViewBoostMultiplier3, @NonNull TextView textViewDateTime,
      @NonNull TextView textViewEvent, @NonNull TextView textViewLabel1LO,
      @NonNull TextView textViewLabel2LO, @NonNull TextView textViewLabel3LO,
      @NonNull TextView textViewLabelPayout, @NonNull TextView textViewOddInfo,
      @NonNull TextView textViewOddMultiplier, @NonNull AppCompatTextView textViewOddPoints,
      @NonNull TextView textViewPayout, @NonNull TextView textViewReceiptNote,
      @NonNull AppCompatTextView textViewStatus, @NonNull CurrencyView viewCurrency1LO,
      @NonNull CurrencyView viewCurrency2LO, @NonNull CurrencyView viewCurrency3LO,
      @NonNull CurrencyView viewCurrencyPayout) {
    // The root is stored unchanged; getRoot later returns this same instance.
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
    this.textViewDateTime = textViewDateTime;
    this.textViewEvent = textViewEvent;
    this.textViewLabel1LO = textViewLabel1LO;
    this.textViewLabel2LO = textViewLabel2LO;
    this.textViewLabel3LO = textViewLabel3LO;
    this.textViewLabelPayout = textViewLabelPayout;
    this.textViewOddInfo = textViewOddInfo;
    this.textViewOddMultiplier = textViewOddMultiplier;
    this.textViewOddPoints = textViewOddPoints;
    this.textViewPayout = textViewPayout;
    this.textViewReceiptNote = textViewReceiptNote;
    this.textViewStatus = textViewStatus;
    this.viewCurrency1LO = viewCurrency1LO;
    this.viewCurrency2LO = viewCurrency2LO;
    this.viewCurrency3LO = viewCurrency3LO;
    this.viewCurrencyPayout = viewCurrencyPayout;
  }

  /**
   * This narrows the return type of ViewBinding.getRoot to ConstraintLayout, so callers get the
   * layout type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's
   * layout_* attributes from the XML are not applied. The caller must add getRoot to a hierarchy
   * itself.
   */
  @NonNull
  public static ItemSoccerMyBetBoosterPastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If a parent is given, it only supplies layout params for the root; attaching happens
   * separately below.
   */
  @NonNull
  public static ItemSoccerMyBetBoosterPastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater returns the parent instead of
    // the inflated root, and bind would then look for children under the wrong view.
    View root = inflater.inflate(R.layout.item_soccer_my_bet_booster_past, parent, false);
    // Attaching by hand keeps root as the value passed to bind. This branch uses parent, so
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root that was already attached stays in parent when the exception
    // propagates.
    return bind(root);
  }

  /**
   * Accepts any root inflated from this layout, not only one from inflate. Lookups run in field
   * order and stop at the first one that fails.
   */
  @NonNull
  public static ItemSoccerMyBetBoosterPastBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block gives one exit for every failure. A break skips construction and falls
    // through to the error path, with id still holding the id of the lookup that failed.
    missingId: {
      // Example: barrier2Lo is found but barrier3Lo is absent. At the break, id is
      // R.id.barrier3Lo, and the exception names that resource even if later views are also
      // missing.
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
      // Typed as AppCompatImageView; a view of a different class under this id raises
      // ClassCastException at this assignment rather than returning null.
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

      id = R.id.textViewLabelPayout;
      TextView textViewLabelPayout = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelPayout == null) {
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
      // The narrower AppCompatTextView type is checked at this assignment, before the null test
      // runs.
      AppCompatTextView textViewOddPoints = ViewBindings.findChildViewById(rootView, id);
      if (textViewOddPoints == null) {
        break missingId;
      }

      id = R.id.textViewPayout;
      TextView textViewPayout = ViewBindings.findChildViewById(rootView, id);
      if (textViewPayout == null) {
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
      // Example: if viewCurrency1LO is missing, every earlier lookup has already succeeded, so the
      // error names viewCurrency1LO.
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

      id = R.id.viewCurrencyPayout;
      CurrencyView viewCurrencyPayout = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrencyPayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The ConstraintLayout cast happens here, after
      // all the lookups, so a wrong root type only shows up once every child has been found.
      return new ItemSoccerMyBetBoosterPastBinding((ConstraintLayout) rootView, barrier2Lo,
          barrier3Lo, barrierBottomLine, barrierRight, iconTrophy, imageViewMultiplierDiff,
          imageViewMultiplierLocker, textTextNumber, textView1LO, textView2LO, textView3LO,
          textViewBoostMultiplier1, textViewBoostMultiplier2, textViewBoostMultiplier3,
          textViewDateTime, textViewEvent, textViewLabel1LO, textViewLabel2LO, textViewLabel3LO,
          textViewLabelPayout, textViewOddInfo, textViewOddMultiplier, textViewOddPoints,
          textViewPayout, textViewReceiptNote, textViewStatus, viewCurrency1LO, viewCurrency2LO,
          viewCurrency3LO, viewCurrencyPayout);
    }
    // getResourceName returns the full package:type/entry name for id. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is an unchecked NullPointerException whose message is the fixed prefix followed by
    // the resource name. Callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
