/*
 * Binds the item_transaction_paper_sale_item layout: a ConstraintLayout root with two logo images,
 * labels for amount, description and time, and a CurrencyView. inflate creates the view tree and
 * passes it to bind, which finds the six children by id in a fixed order and throws on the first
 * one absent; the private constructor then stores them. Callers use the public fields to fill one
 * row and getRoot to place it.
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

public final class ItemTransactionPaperSaleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final ImageView imageViewLogoCross;

  @NonNull
  public final TextView textViewAmount;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewTime;

  /**
   * The view under viewCurrency in the layout must be a CurrencyView or a subclass of it.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CurrencyView viewCurrency;

  private ItemTransactionPaperSaleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewLogo, @NonNull ImageView imageViewLogoCross,
      @NonNull TextView textViewAmount, @NonNull TextView textViewDescription,
      @NonNull TextView textViewTime, @NonNull CurrencyView viewCurrency) {
    this.rootView = rootView;
    this.imageViewLogo = imageViewLogo;
    this.imageViewLogoCross = imageViewLogoCross;
    this.textViewAmount = textViewAmount;
    this.textViewDescription = textViewDescription;
    this.textViewTime = textViewTime;
    this.viewCurrency = viewCurrency;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionPaperSaleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionPaperSaleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against the parent for its layout params but not attached. The branch
    // below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_transaction_paper_sale_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows any attach, so a missing child throws when the root may already be in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemTransactionPaperSaleItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every null lookup breaks out of this block to the throw. A successful pass never reaches the
    // throw, because the block ends with a return.
    missingId: {
      id = R.id.imageViewLogo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.imageViewLogoCross;
      ImageView imageViewLogoCross = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogoCross == null) {
        break missingId;
      }

      id = R.id.textViewAmount;
      TextView textViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmount == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewTime;
      TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      // viewCurrency is looked up last, so it is reported as missing only when all five views
      // before it were found.
      id = R.id.viewCurrency;
      CurrencyView viewCurrency = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrency == null) {
        break missingId;
      }

      return new ItemTransactionPaperSaleItemBinding((ConstraintLayout) rootView, imageViewLogo,
          imageViewLogoCross, textViewAmount, textViewDescription, textViewTime, viewCurrency);
    }
    // getResourceName turns the integer id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
