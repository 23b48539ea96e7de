/*
 * Holds typed references to the item_similar_transaction layout, a ConstraintLayout root with an
 * ImageView imageViewCurrency and four TextViews for amount, contact name, date and transaction
 * type. Either inflate overload builds the tree and hands it to bind, which looks up the five
 * children in a fixed order and constructs the binding only when all are present. A failed lookup
 * stops the sequence and the exception names only that first missing id, so any later missing id
 * shows up only after the earlier one is added to the layout.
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

public final class ItemSimilarTransactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewCurrency;

  @NonNull
  public final TextView textViewAmount;

  @NonNull
  public final TextView textViewContactName;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewTransactionType;

  private ItemSimilarTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewCurrency, @NonNull TextView textViewAmount,
      @NonNull TextView textViewContactName, @NonNull TextView textViewDate,
      @NonNull TextView textViewTransactionType) {
    this.rootView = rootView;
    this.imageViewCurrency = imageViewCurrency;
    this.textViewAmount = textViewAmount;
    this.textViewContactName = textViewContactName;
    this.textViewDate = textViewDate;
    this.textViewTransactionType = textViewTransactionType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimilarTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimilarTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with the parent used only for layout parameters. When
    // attachToParent is true, addView below attaches it, so parent must not be null.
    View root = inflater.inflate(R.layout.item_similar_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimilarTransactionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    // Each step overwrites id before its lookup, so at a break id names exactly the view that
    // returned null. For example, with imageViewCurrency and textViewAmount present but
    // textViewContactName absent, id is R.id.textViewContactName, and the date and type views are
    // never searched.
    missingId: {
      id = R.id.imageViewCurrency;
      ImageView imageViewCurrency = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCurrency == null) {
        break missingId;
      }

      id = R.id.textViewAmount;
      TextView textViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmount == null) {
        break missingId;
      }

      id = R.id.textViewContactName;
      TextView textViewContactName = ViewBindings.findChildViewById(rootView, id);
      if (textViewContactName == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewTransactionType;
      TextView textViewTransactionType = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransactionType == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so all five fields are non-null in any
      // binding that is returned.
      return new ItemSimilarTransactionBinding((ConstraintLayout) rootView, imageViewCurrency,
          textViewAmount, textViewContactName, textViewDate, textViewTransactionType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
