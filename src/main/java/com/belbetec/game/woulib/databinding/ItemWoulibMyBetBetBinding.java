/*
 * Inflates the item_woulib_my_bet_bet layout and keeps typed references to its nine children:
 * eight text views and a CurrencyView, all under a ConstraintLayout root. Both inflate overloads
 * create the tree and pass it to bind, which callers can also call directly on an existing view.
 * bind checks the children in a fixed order and throws at the first id it cannot resolve, naming
 * that resource, so every public field of a returned binding is non-null.
 */
package com.belbetec.game.woulib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.game.woulib.R;
import com.belbetec.playerapp.base.view.compose.currency.CurrencyView;

public final class ItemWoulibMyBetBetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewBet;

  @NonNull
  public final TextView textViewCrashedMultiplier;

  @NonNull
  public final TextView textViewLabelBet;

  @NonNull
  public final TextView textViewLabelCrashedMultiplier;

  @NonNull
  public final TextView textViewLabelMultiplier;

  @NonNull
  public final TextView textViewLabelPrize;

  @NonNull
  public final TextView textViewMultiplier;

  @NonNull
  public final TextView textViewPrize;

  /**
   * Typed as the CurrencyView class from the shared base package, so the view at its id must be
   * that class or bind throws ClassCastException on assignment.
   */
  @NonNull
  public final CurrencyView viewCurrency;

  private ItemWoulibMyBetBetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewBet, @NonNull TextView textViewCrashedMultiplier,
      @NonNull TextView textViewLabelBet, @NonNull TextView textViewLabelCrashedMultiplier,
      @NonNull TextView textViewLabelMultiplier, @NonNull TextView textViewLabelPrize,
      @NonNull TextView textViewMultiplier, @NonNull TextView textViewPrize,
      @NonNull CurrencyView viewCurrency) {
    this.rootView = rootView;
    this.textViewBet = textViewBet;
    this.textViewCrashedMultiplier = textViewCrashedMultiplier;
    this.textViewLabelBet = textViewLabelBet;
    this.textViewLabelCrashedMultiplier = textViewLabelCrashedMultiplier;
    this.textViewLabelMultiplier = textViewLabelMultiplier;
    this.textViewLabelPrize = textViewLabelPrize;
    this.textViewMultiplier = textViewMultiplier;
    this.textViewPrize = textViewPrize;
    this.viewCurrency = viewCurrency;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWoulibMyBetBetBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row without a parent, so no container layout params apply and the caller attaches
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWoulibMyBetBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root. The parent only
    // supplies layout params. With attachToParent true the root is added below, and a null parent
    // then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_woulib_my_bet_bet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWoulibMyBetBetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Every step assigns id before its search, so a break leaves id at the first child not found.
    // If the first six children resolve but textViewMultiplier does not, the block exits with id
    // set to R.id.textViewMultiplier, and textViewPrize and viewCurrency are never searched for.
    missingId: {
      id = R.id.textViewBet;
      TextView textViewBet = ViewBindings.findChildViewById(rootView, id);
      if (textViewBet == null) {
        break missingId;
      }

      id = R.id.textViewCrashedMultiplier;
      TextView textViewCrashedMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (textViewCrashedMultiplier == null) {
        break missingId;
      }

      id = R.id.textViewLabelBet;
      TextView textViewLabelBet = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelBet == null) {
        break missingId;
      }

      id = R.id.textViewLabelCrashedMultiplier;
      TextView textViewLabelCrashedMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelCrashedMultiplier == null) {
        break missingId;
      }

      id = R.id.textViewLabelMultiplier;
      TextView textViewLabelMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelMultiplier == null) {
        break missingId;
      }

      id = R.id.textViewLabelPrize;
      TextView textViewLabelPrize = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelPrize == null) {
        break missingId;
      }

      id = R.id.textViewMultiplier;
      TextView textViewMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (textViewMultiplier == null) {
        break missingId;
      }

      id = R.id.textViewPrize;
      TextView textViewPrize = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrize == null) {
        break missingId;
      }

      // Last lookup. Passing it means all nine children exist with matching types.
      id = R.id.viewCurrency;
      CurrencyView viewCurrency = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrency == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException after all the
      // lookups have succeeded.
      return new ItemWoulibMyBetBetBinding((ConstraintLayout) rootView, textViewBet,
          textViewCrashedMultiplier, textViewLabelBet, textViewLabelCrashedMultiplier,
          textViewLabelMultiplier, textViewLabelPrize, textViewMultiplier, textViewPrize,
          viewCurrency);
    }
    // Reached only through a break. The name of the missing id is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
