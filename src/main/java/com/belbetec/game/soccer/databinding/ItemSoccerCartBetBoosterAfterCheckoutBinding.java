/*
 * Binds item_soccer_cart_bet_booster_after_checkout, a ConstraintLayout row with twenty-seven
 * named children: four barriers, two images, sixteen plain or AppCompat text views, one
 * SoccerBorletteMultiplierView, three CurrencyView instances and a left indicator view. inflate
 * creates the tree and hands the root to bind, which resolves all twenty-seven in
 * constructor-parameter order and returns a holder of final references only after every one is
 * found. Three groups share the suffixes 1LO, 2LO and 3LO, each with a text, a label and a
 * CurrencyView, and three boost-multiplier texts use the same 1 to 3 numbering; the holder links
 * these groups only by name.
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

public final class ItemSoccerCartBetBoosterAfterCheckoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All four barriers are bound as required children even though they are layout helpers; deleting
   * any of them from the XML makes bind throw.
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
   * Plain ImageView, while the locker image below is AppCompatImageView; if the XML declares a
   * different class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView imageViewMultiplierDiff;

  @NonNull
  public final AppCompatImageView imageViewMultiplierLocker;

  @NonNull
  public final TextView textTextNumber;

  /**
   * textView1LO, textView2LO and textView3LO pair by suffix with the label and CurrencyView fields
   * of the same number.
   */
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
   * Despite its textView prefix this field is a SoccerBorletteMultiplierView, so only that class's
   * API applies.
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
   * AppCompatTextView, like textViewStatus; the other text fields are typed as plain TextView.
   */
  @NonNull
  public final AppCompatTextView textViewOddPoints;

  @NonNull
  public final TextView textViewReceiptNote;

  @NonNull
  public final AppCompatTextView textViewStatus;

  /**
   * CurrencyView comes from the playerapp base package; bind hands it over without setting any
   * amount.
   */
  @NonNull
  public final CurrencyView viewCurrency1LO;

  @NonNull
  public final CurrencyView viewCurrency2LO;

  @NonNull
  public final CurrencyView viewCurrency3LO;

  /**
   * A bare View, so only generic View properties such as visibility or background are reachable
   * through this field.
   */
  @NonNull
  public final View viewLeftIndicator;

  /**
   * Receives the resolved views from bind in lookup order; with twenty-eight arguments, many of
   * the same type, swapping two would still compile, so this list and the call in bind must stay
   * aligned.
   */
  private ItemSoccerCartBetBoosterAfterCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier2Lo, @NonNull Barrier barrier3Lo,
      @NonNull Barrier barrierBottomLine, @NonNull Barrier barrierRight,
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
      @NonNull CurrencyView viewCurrency2LO, @NonNull CurrencyView viewCurrency3LO,
      @NonNull View viewLeftIndicator) {
    this.rootView = rootView;
    this.barrier2Lo = barrier2Lo;
    this.barrier3Lo = barrier3Lo;
    this.barrierBottomLine = barrierBottomLine;
    this.barrierRight = barrierRight;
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
    this.viewLeftIndicator = viewLeftIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoccerCartBetBoosterAfterCheckoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes get no layout params from a
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoccerCartBetBoosterAfterCheckoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root rather than parent, which bind
    // needs for its lookups and its cast.
    View root = inflater.inflate(R.layout.item_soccer_cart_bet_booster_after_checkout, parent, false);
    if (attachToParent) {
      // Manual attach; requires a non-null parent when attachToParent is true, otherwise addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoccerCartBetBoosterAfterCheckoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Twenty-seven lookups run in a fixed order; id is assigned before each one, so a break leaves
    // it naming the first absent view and nothing after it is examined.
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
      // The generic lookup takes its type from this variable, so a different class in the XML
      // fails here with ClassCastException rather than with the missing-id message.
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

      id = R.id.textViewStatus;
      AppCompatTextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      id = R.id.viewCurrency1LO;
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

      id = R.id.viewLeftIndicator;
      View viewLeftIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftIndicator == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ItemSoccerCartBetBoosterAfterCheckoutBinding((ConstraintLayout) rootView, barrier2Lo,
          barrier3Lo, barrierBottomLine, barrierRight, imageViewMultiplierDiff,
          imageViewMultiplierLocker, textTextNumber, textView1LO, textView2LO, textView3LO,
          textViewBoostMultiplier1, textViewBoostMultiplier2, textViewBoostMultiplier3,
          textViewBoosterMultiplierInfo, textViewDateTime, textViewEvent, textViewLabel1LO,
          textViewLabel2LO, textViewLabel3LO, textViewOddMultiplier, textViewOddPoints,
          textViewReceiptNote, textViewStatus, viewCurrency1LO, viewCurrency2LO, viewCurrency3LO,
          viewLeftIndicator);
    }
    // Example: if textViewReceiptNote is missing, the twenty-one earlier lookups pass, id holds
    // R.id.textViewReceiptNote, and the message ends with package:id/textViewReceiptNote.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
