/*
 * Binds the big-six win dialog. Its ConstraintLayout root holds an action button and a close
 * button, a help card, halfOfTheScreenGuideline, the results RecyclerView, a scroller, a subtotal
 * divider and layout, and amount, bet and prize texts. `inflate` loads the layout unattached,
 * optionally adds it to a parent, and then calls `bind`. `bind` resolves all eleven views by id in
 * field order and constructs the binding only when none is missing. The first absent id ends the
 * lookups with a NullPointerException naming it, so every public field of a returned binding is
 * non-null.
 */
package com.belbetec.game.bigsix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.bigsix.R;

public final class DialogBigsixWinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonAction;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final CardView dialogHelp;

  /**
   * A Guideline is a ConstraintLayout helper view, so it is found by id like any other child and
   * must exist in the layout for `bind` to succeed.
   */
  @NonNull
  public final Guideline halfOfTheScreenGuideline;

  @NonNull
  public final RecyclerView recyclerViewResults;

  @NonNull
  public final NestedScrollView scroller;

  /**
   * Typed as plain View, so any widget under this id passes `bind`; only its presence is checked.
   */
  @NonNull
  public final View subTotalDivider;

  @NonNull
  public final LinearLayout subTotalLayout;

  @NonNull
  public final TextView textViewAmount;

  @NonNull
  public final TextView textViewBet;

  @NonNull
  public final TextView textViewPrize;

  private DialogBigsixWinBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonAction, @NonNull ImageView buttonClose,
      @NonNull CardView dialogHelp, @NonNull Guideline halfOfTheScreenGuideline,
      @NonNull RecyclerView recyclerViewResults, @NonNull NestedScrollView scroller,
      @NonNull View subTotalDivider, @NonNull LinearLayout subTotalLayout,
      @NonNull TextView textViewAmount, @NonNull TextView textViewBet,
      @NonNull TextView textViewPrize) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.buttonClose = buttonClose;
    this.dialogHelp = dialogHelp;
    this.halfOfTheScreenGuideline = halfOfTheScreenGuideline;
    this.recyclerViewResults = recyclerViewResults;
    this.scroller = scroller;
    this.subTotalDivider = subTotalDivider;
    this.subTotalLayout = subTotalLayout;
    this.textViewAmount = textViewAmount;
    this.textViewBet = textViewBet;
    this.textViewPrize = textViewPrize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBigsixWinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBigsixWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps the return value as the layout root rather than
    // the parent, which `bind` requires; a non-null parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bigsix_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBigsixWinBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookup order follows the field order, and only the first missing view is reported. For
    // example, a layout lacking both scroller and textViewPrize yields a message ending in
    // id/scroller.
    missingId: {
      id = R.id.buttonAction;
      TextView buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.dialogHelp;
      CardView dialogHelp = ViewBindings.findChildViewById(rootView, id);
      if (dialogHelp == null) {
        break missingId;
      }

      id = R.id.halfOfTheScreenGuideline;
      // Found by the same descendant search as ordinary widgets, so a guideline moved out from
      // under the root would be reported as missing.
      Guideline halfOfTheScreenGuideline = ViewBindings.findChildViewById(rootView, id);
      if (halfOfTheScreenGuideline == null) {
        break missingId;
      }

      id = R.id.recyclerViewResults;
      RecyclerView recyclerViewResults = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewResults == null) {
        break missingId;
      }

      id = R.id.scroller;
      NestedScrollView scroller = ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
        break missingId;
      }

      id = R.id.subTotalDivider;
      View subTotalDivider = ViewBindings.findChildViewById(rootView, id);
      if (subTotalDivider == null) {
        break missingId;
      }

      id = R.id.subTotalLayout;
      LinearLayout subTotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (subTotalLayout == null) {
        break missingId;
      }

      id = R.id.textViewAmount;
      TextView textViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmount == null) {
        break missingId;
      }

      id = R.id.textViewBet;
      TextView textViewBet = ViewBindings.findChildViewById(rootView, id);
      if (textViewBet == null) {
        break missingId;
      }

      id = R.id.textViewPrize;
      TextView textViewPrize = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrize == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds. A root of the wrong type that also
      // lacks a child therefore reports the missing id, not a ClassCastException.
      return new DialogBigsixWinBinding((ConstraintLayout) rootView, buttonAction, buttonClose,
          dialogHelp, halfOfTheScreenGuideline, recyclerViewResults, scroller, subTotalDivider,
          subTotalLayout, textViewAmount, textViewBet, textViewPrize);
    }
    // getResourceName converts the failing id into its package:id/name form, so the exception text
    // points straight at the absent view, for example id/textViewBet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
