/*
 * Binds the views of the fragment_pin_dialog_confirm_remittance layout to typed fields: a
 * LinearLayout root with three text views and a CurrencyView. The inflate overloads inflate the
 * layout and pass the root to bind. bind looks up the four children in order and either builds the
 * binding or throws a NullPointerException naming the first missing id.
 */
package com.belbetec.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.playerapp.base.view.compose.currency.CurrencyView;

import com.belbetec.screen.R;

/**
 * Wrapper around fragment_pin_dialog_confirm_remittance.xml. Allows type safe access to the widgets of that layout.
 */
public final class FragmentPinDialogConfirmRemittanceBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fullDescription;

  @NonNull
  public final TextView textViewAmount;

  @NonNull
  public final TextView textViewAmountDescription;

  @NonNull
  public final CurrencyView viewCurrency;

  private FragmentPinDialogConfirmRemittanceBinding(@NonNull LinearLayout rootView, @NonNull TextView fullDescription, @NonNull TextView textViewAmount, @NonNull TextView textViewAmountDescription, @NonNull CurrencyView viewCurrency) {
    this.rootView = rootView;
    this.fullDescription = fullDescription;
    this.textViewAmount = textViewAmount;
    this.textViewAmountDescription = textViewAmountDescription;
    this.viewCurrency = viewCurrency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinDialogConfirmRemittanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinDialogConfirmRemittanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so bind receives the layout root rather than the parent. When
    // attachToParent is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pin_dialog_confirm_remittance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinDialogConfirmRemittanceBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to the shared error path below, with id still
    // holding the id that was being searched.
    missingId: {
      id = R.id.fullDescription;
      TextView fullDescription = ViewBindings.findChildViewById(rootView, id);
      if (fullDescription == null) {
        break missingId;
      }

      id = R.id.textViewAmount;
      TextView textViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmount == null) {
        break missingId;
      }

      id = R.id.textViewAmountDescription;
      TextView textViewAmountDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmountDescription == null) {
        break missingId;
      }

      id = R.id.viewCurrency;
      CurrencyView viewCurrency = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrency == null) {
        break missingId;
      }

      // Reached only when all four views were found; rootView must be a LinearLayout or the cast
      // throws.
      return new FragmentPinDialogConfirmRemittanceBinding((LinearLayout) rootView, fullDescription, textViewAmount, textViewAmountDescription, viewCurrency);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
