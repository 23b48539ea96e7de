/*
 * Holds typed references to the item_transaction_item layout, a ConstraintLayout root with an
 * ImageView imageViewLogo and TextViews for amount, balance, description and transaction type. The
 * inflate overloads build the tree and hand it to bind, which searches for the five children in a
 * fixed order. Only when all five are found does bind construct the binding, so every public field
 * of a returned binding refers to a real view. If a lookup fails, the sequence stops and a
 * NullPointerException names that first missing id.
 */
package com.belbetec.androidapp.databinding;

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

import com.belbetec.androidapp.R;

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

  private ItemTransactionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewLogo, @NonNull TextView textViewAmount,
      @NonNull TextView textViewBalance, @NonNull TextView textViewDescription,
      @NonNull TextView textViewTransactionType) {
    this.rootView = rootView;
    this.imageViewLogo = imageViewLogo;
    this.textViewAmount = textViewAmount;
    this.textViewBalance = textViewBalance;
    this.textViewDescription = textViewDescription;
    this.textViewTransactionType = textViewTransactionType;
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
    // The parent only provides layout parameters. The addView below attaches the view when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_transaction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was not found.
    // For example, if the first three views exist but textViewDescription does not, id is
    // R.id.textViewDescription and textViewTransactionType is never looked up.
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

      // The cast to ConstraintLayout happens only here, after all lookups, so a missing child is
      // reported before any ClassCastException from a root of another type.
      return new ItemTransactionItemBinding((ConstraintLayout) rootView, imageViewLogo,
          textViewAmount, textViewBalance, textViewDescription, textViewTransactionType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
