/*
 * Binds the item_similar_transaction layout: a ConstraintLayout root with a currency image and
 * four labels for amount, contact name, date and transaction type. inflate builds the tree and
 * hands it to bind, which resolves each child by id in that order and stops at the first absent
 * one with an exception naming it. The binding then holds fixed references that callers fill for
 * each row.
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

import com.belbetec.screen.R;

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

  /**
   * The constructor is private and is reached only from bind, after every view has been found
   * non-null.
   */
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
    // Layout params come from the parent here, while attaching waits for the next step, so the
    // view is added at most once.
    View root = inflater.inflate(R.layout.item_similar_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws when the row is already attached to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ItemSimilarTransactionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so when a null result breaks out of this block the throw
    // reports exactly that id. For example, with amount and date both absent, the amount's id is
    // reported because it is looked up first.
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

      // A root other than a ConstraintLayout fails this cast with ClassCastException rather than
      // the missing-view error.
      return new ItemSimilarTransactionBinding((ConstraintLayout) rootView, imageViewCurrency,
          textViewAmount, textViewContactName, textViewDate, textViewTransactionType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
