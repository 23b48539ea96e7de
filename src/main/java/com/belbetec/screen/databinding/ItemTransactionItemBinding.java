/*
 * Binds the item_transaction_item layout: a ConstraintLayout root holding a logo ImageView, four
 * TextViews for amount, balance, description and transaction type, and two CurrencyView children.
 * Callers either inflate through one of the two overloads, both of which reach bind, or call bind
 * on an existing view. bind looks up the seven children in a fixed order and builds the holder
 * only if all are present, so a constructed instance never has a null field.
 */
package com.belbetec.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.playerapp.base.view.compose.currency.CurrencyView;
import com.belbetec.screen.R;

public final class ItemTransactionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final TextView textViewAmount;

  @NonNull
  public final TextView textViewBalance;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewTransactionType;

  @NonNull
  public final CurrencyView viewCurrencyAmount;

  @NonNull
  public final CurrencyView viewCurrencyBalance;

  /**
   * Private so that instances come only from bind, after every child has been found.
   */
  private ItemTransactionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewLogo, @NonNull TextView textViewAmount,
      @NonNull TextView textViewBalance, @NonNull TextView textViewDescription,
      @NonNull TextView textViewTransactionType, @NonNull CurrencyView viewCurrencyAmount,
      @NonNull CurrencyView viewCurrencyBalance) {
    this.rootView = rootView;
    this.imageViewLogo = imageViewLogo;
    this.textViewAmount = textViewAmount;
    this.textViewBalance = textViewBalance;
    this.textViewDescription = textViewDescription;
    this.textViewTransactionType = textViewTransactionType;
    this.viewCurrencyAmount = viewCurrencyAmount;
    this.viewCurrencyBalance = viewCurrencyBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached and added to parent only when asked, so with attachToParent
    // true a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_transaction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null, leaving id set to the failing
    // child's ID. For example, if textViewBalance is absent, imageViewLogo and textViewAmount are
    // found, the block breaks, and the remaining four children are never searched.
    missingId: {
      id = R.id.imageViewLogo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.textViewAmount;
      TextView textViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmount == null) {
        break missingId;
      }

      id = R.id.textViewBalance;
      TextView textViewBalance = ViewBindings.findChildViewById(rootView, id);
      if (textViewBalance == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewTransactionType;
      TextView textViewTransactionType = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransactionType == null) {
        break missingId;
      }

      id = R.id.viewCurrencyAmount;
      CurrencyView viewCurrencyAmount = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrencyAmount == null) {
        break missingId;
      }

      id = R.id.viewCurrencyBalance;
      CurrencyView viewCurrencyBalance = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrencyBalance == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a different root type throws
      // ClassCastException even when all seven children were found.
      return new ItemTransactionItemBinding((ConstraintLayout) rootView, imageViewLogo,
          textViewAmount, textViewBalance, textViewDescription, textViewTransactionType,
          viewCurrencyAmount, viewCurrencyBalance);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception message
    // identifies which child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
