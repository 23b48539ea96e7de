/*
 * Holds typed references to the views of the fragment_transaction_details_convert layout so
 * callers can reach them without searching the tree again. Both inflate overloads end in bind, and
 * bind can also be called on a tree that already exists. bind looks up ten required children once,
 * in alphabetical order of ID name. It either builds the object from all of them or throws, naming
 * the first one it cannot find. The fields are final, so they keep pointing at the views found at
 * bind time even if the tree changes later.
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

public final class FragmentTransactionDetailsConvertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageViewCurrency2;

  @NonNull
  public final ImageView imageViewCurrencyMinus;

  @NonNull
  public final TextView slash;

  @NonNull
  public final TextView textViewAmountMinus;

  @NonNull
  public final TextView textViewAmountPlus;

  @NonNull
  public final TextView textViewAvailableToPlayAmount;

  @NonNull
  public final TextView textViewAvailableToPlayLabel;

  @NonNull
  public final TextView textViewCashAmount;

  @NonNull
  public final TextView textViewCashLabel;

  /**
   * Private, so instances come only from bind, which has already found every argument; nothing is
   * checked here.
   */
  private FragmentTransactionDetailsConvertBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageView imageViewCurrency2,
      @NonNull ImageView imageViewCurrencyMinus, @NonNull TextView slash,
      @NonNull TextView textViewAmountMinus, @NonNull TextView textViewAmountPlus,
      @NonNull TextView textViewAvailableToPlayAmount,
      @NonNull TextView textViewAvailableToPlayLabel, @NonNull TextView textViewCashAmount,
      @NonNull TextView textViewCashLabel) {
    this.rootView = rootView;
    this.divider = divider;
    this.imageViewCurrency2 = imageViewCurrency2;
    this.imageViewCurrencyMinus = imageViewCurrencyMinus;
    this.slash = slash;
    this.textViewAmountMinus = textViewAmountMinus;
    this.textViewAmountPlus = textViewAmountPlus;
    this.textViewAvailableToPlayAmount = textViewAvailableToPlayAmount;
    this.textViewAvailableToPlayLabel = textViewAvailableToPlayLabel;
    this.textViewCashAmount = textViewCashAmount;
    this.textViewCashLabel = textViewCashLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionDetailsConvertBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionDetailsConvertBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params of the parent's type. Attaching is done
    // by hand below, so root stays the inflated view rather than the parent that inflate returns
    // when it attaches.
    View root = inflater.inflate(R.layout.fragment_transaction_details_convert, parent, false);
    // A true attachToParent needs a non-null parent, because parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionDetailsConvertBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block past the return, so control reaches the
    // throw below with id set to the ID that failed. For example, if divider is found but
    // imageViewCurrency2 is not, the search stops there and the message names imageViewCurrency2
    // even when later views are also absent.
    missingId: {
      id = R.id.divider;
      // findChildViewById searches only the children of rootView and their descendants, so
      // R.id.divider, which the other transaction-detail layouts also use, cannot match a view
      // outside this tree.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageViewCurrency2;
      ImageView imageViewCurrency2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCurrency2 == null) {
        break missingId;
      }

      id = R.id.imageViewCurrencyMinus;
      ImageView imageViewCurrencyMinus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCurrencyMinus == null) {
        break missingId;
      }

      id = R.id.slash;
      TextView slash = ViewBindings.findChildViewById(rootView, id);
      if (slash == null) {
        break missingId;
      }

      id = R.id.textViewAmountMinus;
      TextView textViewAmountMinus = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmountMinus == null) {
        break missingId;
      }

      id = R.id.textViewAmountPlus;
      TextView textViewAmountPlus = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmountPlus == null) {
        break missingId;
      }

      id = R.id.textViewAvailableToPlayAmount;
      TextView textViewAvailableToPlayAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAvailableToPlayAmount == null) {
        break missingId;
      }

      id = R.id.textViewAvailableToPlayLabel;
      TextView textViewAvailableToPlayLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewAvailableToPlayLabel == null) {
        break missingId;
      }

      id = R.id.textViewCashAmount;
      TextView textViewCashAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCashAmount == null) {
        break missingId;
      }

      id = R.id.textViewCashLabel;
      TextView textViewCashLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCashLabel == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; here rootView must be a ConstraintLayout or
      // the cast throws.
      return new FragmentTransactionDetailsConvertBinding((ConstraintLayout) rootView, divider,
          imageViewCurrency2, imageViewCurrencyMinus, slash, textViewAmountMinus, textViewAmountPlus,
          textViewAvailableToPlayAmount, textViewAvailableToPlayLabel, textViewCashAmount,
          textViewCashLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
