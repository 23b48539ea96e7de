/*
 * Gives typed, non-null access to the six child views of the fragment_pin_dialog_confirm_ticket
 * layout and to its ConstraintLayout root. Both inflate overloads inflate the layout and pass the
 * root to bind. bind looks up each child by id in a fixed order, then either builds the binding
 * through the private constructor or throws on the first missing view. Callers read the public
 * fields and install getRoot as their view.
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

public final class FragmentPinDialogConfirmTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewCurrency1;

  @NonNull
  public final CurrencyView imageViewCurrency2;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textViewAmount;

  @NonNull
  public final TextView textViewBalance;

  @NonNull
  public final TextView textViewPhoneSubtitle;

  /**
   * Private, so every instance comes from bind and every field was found before construction.
   */
  private FragmentPinDialogConfirmTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewCurrency1, @NonNull CurrencyView imageViewCurrency2,
      @NonNull TextView textView2, @NonNull TextView textViewAmount,
      @NonNull TextView textViewBalance, @NonNull TextView textViewPhoneSubtitle) {
    this.rootView = rootView;
    this.imageViewCurrency1 = imageViewCurrency1;
    this.imageViewCurrency2 = imageViewCurrency2;
    this.textView2 = textView2;
    this.textViewAmount = textViewAmount;
    this.textViewBalance = textViewBalance;
    this.textViewPhoneSubtitle = textViewPhoneSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinDialogConfirmTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinDialogConfirmTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; attaching happens in the
    // explicit addView below when requested.
    View root = inflater.inflate(R.layout.fragment_pin_dialog_confirm_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinDialogConfirmTicketBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.imageViewCurrency1;
      // The view type is inferred from the variable, so a view with this id but of another class
      // fails with ClassCastException rather than yielding null.
      ImageView imageViewCurrency1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCurrency1 == null) {
        break missingId;
      }

      id = R.id.imageViewCurrency2;
      CurrencyView imageViewCurrency2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCurrency2 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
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

      id = R.id.textViewPhoneSubtitle;
      TextView textViewPhoneSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhoneSubtitle == null) {
        break missingId;
      }

      return new FragmentPinDialogConfirmTicketBinding((ConstraintLayout) rootView,
          imageViewCurrency1, imageViewCurrency2, textView2, textViewAmount, textViewBalance,
          textViewPhoneSubtitle);
    }
    // Reached only by a break, so id is the first lookup that returned null; a layout lacking
    // textViewAmount, for example, gives a message ending in id/textViewAmount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
