/*
 * Gives typed access to the roulette win dialog's views. These are action and close buttons, a
 * card, a guideline, a scroller, a results list, a subtotal row with a divider, and text views for
 * bet, prize and amount. Both inflate overloads load the dialog layout and pass its root to bind.
 * Bind resolves all eleven views by id in a fixed order and throws on the first missing one, so a
 * finished binding never holds a null field. The binding holds only references and sets no text,
 * adapter or listener itself.
 */
package com.belbetec.game.roulette.databinding;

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

import com.belbetec.game.roulette.R;

public final class DialogRouletteWinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonAction;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final CardView dialogHelp;

  /**
   * A Guideline positions other views and draws nothing. It must still exist in the layout, or
   * bind fails like it would for any other missing view.
   */
  @NonNull
  public final Guideline halfOfTheScreenGuideline;

  /**
   * The list is held only as a reference. No adapter or layout manager is attached here.
   */
  @NonNull
  public final RecyclerView recyclerViewResults;

  @NonNull
  public final NestedScrollView scroller;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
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

  private DialogRouletteWinBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonAction, @NonNull ImageView buttonClose, @NonNull CardView dialogHelp,
      @NonNull Guideline halfOfTheScreenGuideline, @NonNull RecyclerView recyclerViewResults,
      @NonNull NestedScrollView scroller, @NonNull View subTotalDivider,
      @NonNull LinearLayout subTotalLayout, @NonNull TextView textViewAmount,
      @NonNull TextView textViewBet, @NonNull TextView textViewPrize) {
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
  public static DialogRouletteWinBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout_ attributes on the dialog's root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRouletteWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the dialog root itself, which bind expects. Adding
    // it to the parent is done separately, and that needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_roulette_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRouletteWinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup. Leaving the block early keeps the failing id for the
    // message below. Only when all eleven lookups succeed does control reach the constructor call.
    missingId: {
      id = R.id.buttonAction;
      // findChildViewById returns null when the id is absent. A null here, or at any later step,
      // ends the lookups without trying the rest.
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
      // The lookup's return type is inferred from the variable. A view with this id but a
      // different class fails with ClassCastException here rather than returning null.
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

      // Casting the root expects the layout's top view to be a ConstraintLayout, otherwise
      // ClassCastException. The constructor arguments follow the same order as the lookups.
      return new DialogRouletteWinBinding((ConstraintLayout) rootView, buttonAction, buttonClose,
          dialogHelp, halfOfTheScreenGuideline, recyclerViewResults, scroller, subTotalDivider,
          subTotalLayout, textViewAmount, textViewBet, textViewPrize);
    }
    // Example: if the first ten views resolve but textViewPrize does not, id holds
    // R.id.textViewPrize. getResourceName turns it into the package-qualified name, and the
    // exception message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
