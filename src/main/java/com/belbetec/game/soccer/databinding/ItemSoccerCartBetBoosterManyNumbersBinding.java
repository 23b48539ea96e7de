/*
 * Ties the layout item_soccer_cart_bet_booster_many_numbers to typed references for 27 child views
 * and its ConstraintLayout root. The children are four Barrier helpers, a
 * NonClickableRecyclerView, a SoccerBorletteMultiplierView, three CurrencyView instances, fourteen
 * text views and several image and button views. As in the other bindings here, both inflate
 * methods end in bind. bind looks up every id in constructor-parameter order and builds the object
 * only when all 27 are present. The fields are final, so the references stay fixed once bound.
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
import com.belbetec.game.soccer.view.NonClickableRecyclerView;
import com.belbetec.game.soccer.view.SoccerBorletteMultiplierView;
import com.belbetec.playerapp.base.view.compose.currency.CurrencyView;

public final class ItemSoccerCartBetBoosterManyNumbersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper positioned from the views it references. It is bound
   * like any other child, so removing one from the layout also makes bind fail.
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
   * Typed as plain View, not as a button class, so only View methods apply without a cast.
   */
  @NonNull
  public final View buttonDeleteDivider;

  @NonNull
  public final AppCompatImageButton buttonOddDelete;

  @NonNull
  public final ImageView imageViewMultiplierDiff;

  @NonNull
  public final AppCompatImageView imageViewMultiplierLocker;

  /**
   * Uses the project's own NonClickableRecyclerView type; the lookup in bind throws
   * ClassCastException if the view with this id is of another class.
   */
  @NonNull
  public final NonClickableRecyclerView recyclerViewNumbers;

  /**
   * textView1LO, textViewLabel1LO and viewCurrency1LO share the 1LO suffix and have 2LO and 3LO
   * counterparts. bind checks each of these nine ids separately, so every one must exist in the
   * layout for binding to succeed.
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
   * Despite the textView prefix, this field is typed SoccerBorletteMultiplierView, and bind
   * requires the view with this id to be of that type, not merely a TextView.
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
   * Typed AppCompatTextView, which is narrower than the TextView fields around it; bind requires
   * the view with this id to be of that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView textViewOddPoints;

  @NonNull
  public final TextView textViewReceiptNote;

  @NonNull
  public final CurrencyView viewCurrency1LO;

  @NonNull
  public final CurrencyView viewCurrency2LO;

  @NonNull
  public final CurrencyView viewCurrency3LO;

  /**
   * Takes the root followed by the 27 children in the same order in which bind looks them up. bind
   * is the only caller, so every argument is non-null when this runs.
   */
  private ItemSoccerCartBetBoosterManyNumbersBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier2Lo, @NonNull Barrier barrier3Lo,
      @NonNull Barrier barrierBottomLine, @NonNull Barrier barrierRight,
      @NonNull View buttonDeleteDivider, @NonNull AppCompatImageButton buttonOddDelete,
      @NonNull ImageView imageViewMultiplierDiff,
      @NonNull AppCompatImageView imageViewMultiplierLocker,
      @NonNull NonClickableRecyclerView recyclerViewNumbers, @NonNull TextView textView1LO,
      @NonNull TextView textView2LO, @NonNull TextView textView3LO,
      @NonNull TextView textViewBoostMultiplier1, @NonNull TextView textViewBoostMultiplier2,
      @NonNull TextView textViewBoostMultiplier3,
      @NonNull SoccerBorletteMultiplierView textViewBoosterMultiplierInfo,
      @NonNull TextView textViewDateTime, @NonNull TextView textViewEvent,
      @NonNull TextView textViewLabel1LO, @NonNull TextView textViewLabel2LO,
      @NonNull TextView textViewLabel3LO, @NonNull TextView textViewOddMultiplier,
      @NonNull AppCompatTextView textViewOddPoints, @NonNull TextView textViewReceiptNote,
      @NonNull CurrencyView viewCurrency1LO, @NonNull CurrencyView viewCurrency2LO,
      @NonNull CurrencyView viewCurrency3LO) {
    this.rootView = rootView;
    this.barrier2Lo = barrier2Lo;
    this.barrier3Lo = barrier3Lo;
    this.barrierBottomLine = barrierBottomLine;
    this.barrierRight = barrierRight;
    this.buttonDeleteDivider = buttonDeleteDivider;
    this.buttonOddDelete = buttonOddDelete;
    this.imageViewMultiplierDiff = imageViewMultiplierDiff;
    this.imageViewMultiplierLocker = imageViewMultiplierLocker;
    this.recyclerViewNumbers = recyclerViewNumbers;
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
    // Returns exactly the root that was given to bind; the binding holds no other root.
    return rootView;
  }

  @NonNull
  public static ItemSoccerCartBetBoosterManyNumbersBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container resolves the root's layout parameters and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoccerCartBetBoosterManyNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; attaching is a separate step below.
    View root = inflater.inflate(R.layout.item_soccer_cart_bet_booster_many_numbers, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    // A later failure in bind leaves the root already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoccerCartBetBoosterManyNumbersBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    // Labeled block: any null lookup jumps past the return to the error code and skips the
    // remaining lookups. The order matters only for which id is reported when several are missing.
    missingId: {
      id = R.id.barrier2Lo;
      // The type of the found view is inferred from the variable, so a view with this id but of an
      // unrelated class throws ClassCastException instead of yielding null.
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

      id = R.id.buttonDeleteDivider;
      View buttonDeleteDivider = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteDivider == null) {
        break missingId;
      }

      id = R.id.buttonOddDelete;
      AppCompatImageButton buttonOddDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonOddDelete == null) {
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
      // Here the inferred type is SoccerBorletteMultiplierView, so the view with this id must be
      // that class or a subclass of it.
      SoccerBorletteMultiplierView textViewBoosterMultiplierInfo =
          ViewBindings.findChildViewById(rootView, id);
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

      // The three currency lookups come last, so a layout missing one of them still passes all 24
      // earlier checks before it fails.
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

      // Reached only when all 27 lookups returned views. The cast makes any root other than a
      // ConstraintLayout fail with ClassCastException.
      return new ItemSoccerCartBetBoosterManyNumbersBinding((ConstraintLayout) rootView, barrier2Lo,
          barrier3Lo, barrierBottomLine, barrierRight, buttonDeleteDivider, buttonOddDelete,
          imageViewMultiplierDiff, imageViewMultiplierLocker, recyclerViewNumbers, textView1LO,
          textView2LO, textView3LO, textViewBoostMultiplier1, textViewBoostMultiplier2,
          textViewBoostMultiplier3, textViewBoosterMultiplierInfo, textViewDateTime, textViewEvent,
          textViewLabel1LO, textViewLabel2LO, textViewLabel3LO, textViewOddMultiplier,
          textViewOddPoints, textViewReceiptNote, viewCurrency1LO, viewCurrency2LO,
          viewCurrency3LO);
    }
    // Example: if every view through textViewReceiptNote is found but viewCurrency2LO is missing,
    // id holds R.id.viewCurrency2LO, and the message ends with that id's full resource name as
    // getResourceName formats it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
