/*
 * Gives typed access to the views of the fragment_tab_topup_mon_cash layout, rooted in a
 * ScrollView. It holds two buttons, amount and PIN inputs, two content layouts, a progress
 * animation and four labels. inflate builds the view tree and delegates to bind, which must find
 * all eleven required children in field order before constructing the binding. The first absent
 * child aborts binding with an exception that names its id, so a returned binding holds no null
 * reference. Both content layouts are required, so the layout file must contain each of them.
 */
package com.belbetec.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belbetec.androidapp.R;

public final class FragmentTabTopupMonCashBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton buttonAddMonCash;

  @NonNull
  public final AppCompatButton buttonBuy;

  /**
   * Plain EditText here; the view found under this id must be an EditText or a subclass, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final EditText editTextAmount;

  @NonNull
  public final EditText editTextPin;

  /**
   * Required alongside layoutNoMonCashAccount; missing either one makes bind throw.
   */
  @NonNull
  public final ConstraintLayout layoutHasMonCashAccount;

  @NonNull
  public final ConstraintLayout layoutNoMonCashAccount;

  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final TextView textViewLabelUnderAmount;

  @NonNull
  public final TextView textViewLabelUnderBuyButton;

  @NonNull
  public final TextView textViewLabelUnderPin;

  @NonNull
  public final TextView textViewNoMonCash;

  /**
   * Private; only bind calls it, once all eleven lookups have succeeded.
   */
  private FragmentTabTopupMonCashBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton buttonAddMonCash, @NonNull AppCompatButton buttonBuy,
      @NonNull EditText editTextAmount, @NonNull EditText editTextPin,
      @NonNull ConstraintLayout layoutHasMonCashAccount,
      @NonNull ConstraintLayout layoutNoMonCashAccount, @NonNull LottieAnimationView progressBar,
      @NonNull TextView textViewLabelUnderAmount, @NonNull TextView textViewLabelUnderBuyButton,
      @NonNull TextView textViewLabelUnderPin, @NonNull TextView textViewNoMonCash) {
    this.rootView = rootView;
    this.buttonAddMonCash = buttonAddMonCash;
    this.buttonBuy = buttonBuy;
    this.editTextAmount = editTextAmount;
    this.editTextPin = editTextPin;
    this.layoutHasMonCashAccount = layoutHasMonCashAccount;
    this.layoutNoMonCashAccount = layoutNoMonCashAccount;
    this.progressBar = progressBar;
    this.textViewLabelUnderAmount = textViewLabelUnderAmount;
    this.textViewLabelUnderBuyButton = textViewLabelUnderBuyButton;
    this.textViewLabelUnderPin = textViewLabelUnderPin;
    this.textViewNoMonCash = textViewNoMonCash;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabTopupMonCashBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabTopupMonCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so this returns the layout's own root. When attachToParent is true,
    // addView below attaches it and parent must not be null.
    View root = inflater.inflate(R.layout.fragment_tab_topup_mon_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabTopupMonCashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow field order, so when several views are absent only the first in that order is
    // named.
    missingId: {
      id = R.id.buttonAddMonCash;
      AppCompatButton buttonAddMonCash = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddMonCash == null) {
        break missingId;
      }

      id = R.id.buttonBuy;
      AppCompatButton buttonBuy = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuy == null) {
        break missingId;
      }

      id = R.id.editTextAmount;
      EditText editTextAmount = ViewBindings.findChildViewById(rootView, id);
      if (editTextAmount == null) {
        break missingId;
      }

      id = R.id.editTextPin;
      EditText editTextPin = ViewBindings.findChildViewById(rootView, id);
      if (editTextPin == null) {
        break missingId;
      }

      id = R.id.layoutHasMonCashAccount;
      ConstraintLayout layoutHasMonCashAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutHasMonCashAccount == null) {
        break missingId;
      }

      id = R.id.layoutNoMonCashAccount;
      ConstraintLayout layoutNoMonCashAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoMonCashAccount == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewLabelUnderAmount;
      TextView textViewLabelUnderAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelUnderAmount == null) {
        break missingId;
      }

      id = R.id.textViewLabelUnderBuyButton;
      TextView textViewLabelUnderBuyButton = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelUnderBuyButton == null) {
        break missingId;
      }

      id = R.id.textViewLabelUnderPin;
      TextView textViewLabelUnderPin = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelUnderPin == null) {
        break missingId;
      }

      // Last check; a failure here means all ten earlier views were found.
      id = R.id.textViewNoMonCash;
      TextView textViewNoMonCash = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoMonCash == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a root other than a ScrollView fails
      // here with ClassCastException.
      return new FragmentTabTopupMonCashBinding((ScrollView) rootView, buttonAddMonCash, buttonBuy,
          editTextAmount, editTextPin, layoutHasMonCashAccount, layoutNoMonCashAccount, progressBar,
          textViewLabelUnderAmount, textViewLabelUnderBuyButton, textViewLabelUnderPin,
          textViewNoMonCash);
    }
    // Example: if editTextPin is absent, id was last set to R.id.editTextPin, so the message names
    // package:id/editTextPin. textViewNoMonCash and the other views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
