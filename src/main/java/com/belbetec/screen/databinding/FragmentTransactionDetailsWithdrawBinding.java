/*
 * Gives typed access to the sixteen views of the fragment_transaction_details_withdraw layout.
 * inflate builds the layout and passes its root to bind. bind looks up each id beneath that root
 * in a fixed order and stops at the first one absent, throwing a NullPointerException with its
 * resource name. When every view is present, bind hands the root and all sixteen views to the
 * private constructor. The result is immutable, and getRoot returns the layout's ConstraintLayout
 * so the caller can place or return it.
 */
package com.belbetec.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belbetec.playerapp.base.view.compose.currency.CurrencyView;
import com.belbetec.screen.R;

public final class FragmentTransactionDetailsWithdrawBinding implements ViewBinding {
  /**
   * Private root; exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonTryAgain;

  /**
   * Bound as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView mPaymentDescription;

  @NonNull
  public final ImageView mPaymentLogo;

  @NonNull
  public final TextView mPaymentState;

  /**
   * Both LinearLayout fields must really be LinearLayouts in the layout; the assignment from
   * findChildViewById fails with ClassCastException otherwise.
   */
  @NonNull
  public final LinearLayout paymentContainerDate;

  @NonNull
  public final LinearLayout paymentContainerLogo;

  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final TextView textViewAddress;

  @NonNull
  public final TextView textViewAmount;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final TextView textViewPhoneNumber;

  @NonNull
  public final TextView textViewUserName;

  @NonNull
  public final TextView textViewWorkingHours;

  @NonNull
  public final CurrencyView viewCurrency;

  @NonNull
  public final LinearLayout withdrawalDescription;

  /**
   * Private, so a binding exists only after bind has checked that all sixteen views are non-null.
   */
  private FragmentTransactionDetailsWithdrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonTryAgain, @NonNull View divider,
      @NonNull TextView mPaymentDescription, @NonNull ImageView mPaymentLogo,
      @NonNull TextView mPaymentState, @NonNull LinearLayout paymentContainerDate,
      @NonNull LinearLayout paymentContainerLogo, @NonNull LottieAnimationView progressBar,
      @NonNull TextView textViewAddress, @NonNull TextView textViewAmount,
      @NonNull TextView textViewError, @NonNull TextView textViewPhoneNumber,
      @NonNull TextView textViewUserName, @NonNull TextView textViewWorkingHours,
      @NonNull CurrencyView viewCurrency, @NonNull LinearLayout withdrawalDescription) {
    this.rootView = rootView;
    this.buttonTryAgain = buttonTryAgain;
    this.divider = divider;
    this.mPaymentDescription = mPaymentDescription;
    this.mPaymentLogo = mPaymentLogo;
    this.mPaymentState = mPaymentState;
    this.paymentContainerDate = paymentContainerDate;
    this.paymentContainerLogo = paymentContainerLogo;
    this.progressBar = progressBar;
    this.textViewAddress = textViewAddress;
    this.textViewAmount = textViewAmount;
    this.textViewError = textViewError;
    this.textViewPhoneNumber = textViewPhoneNumber;
    this.textViewUserName = textViewUserName;
    this.textViewWorkingHours = textViewWorkingHours;
    this.viewCurrency = viewCurrency;
    this.withdrawalDescription = withdrawalDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionDetailsWithdrawBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, no attaching: the returned root is detached and the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionDetailsWithdrawBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root instead of parent; parent
    // still supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_transaction_details_withdraw, parent, false);
    // When the flag is true, parent must be non-null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionDetailsWithdrawBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks below run in this order, so if several views are absent, only the one checked
    // first is reported.
    missingId: {
      id = R.id.buttonTryAgain;
      // findChildViewById searches below the root, not the root itself; null means no descendant
      // has this id.
      TextView buttonTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (buttonTryAgain == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.mPaymentDescription;
      TextView mPaymentDescription = ViewBindings.findChildViewById(rootView, id);
      if (mPaymentDescription == null) {
        break missingId;
      }

      id = R.id.mPaymentLogo;
      ImageView mPaymentLogo = ViewBindings.findChildViewById(rootView, id);
      if (mPaymentLogo == null) {
        break missingId;
      }

      id = R.id.mPaymentState;
      TextView mPaymentState = ViewBindings.findChildViewById(rootView, id);
      if (mPaymentState == null) {
        break missingId;
      }

      id = R.id.paymentContainerDate;
      LinearLayout paymentContainerDate = ViewBindings.findChildViewById(rootView, id);
      if (paymentContainerDate == null) {
        break missingId;
      }

      id = R.id.paymentContainerLogo;
      LinearLayout paymentContainerLogo = ViewBindings.findChildViewById(rootView, id);
      if (paymentContainerLogo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewAddress;
      TextView textViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddress == null) {
        break missingId;
      }

      id = R.id.textViewAmount;
      TextView textViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmount == null) {
        break missingId;
      }

      id = R.id.textViewError;
      TextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      id = R.id.textViewPhoneNumber;
      TextView textViewPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhoneNumber == null) {
        break missingId;
      }

      id = R.id.textViewUserName;
      TextView textViewUserName = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserName == null) {
        break missingId;
      }

      id = R.id.textViewWorkingHours;
      TextView textViewWorkingHours = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkingHours == null) {
        break missingId;
      }

      id = R.id.viewCurrency;
      CurrencyView viewCurrency = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrency == null) {
        break missingId;
      }

      // Last lookup; passing it means all sixteen views were found.
      id = R.id.withdrawalDescription;
      LinearLayout withdrawalDescription = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalDescription == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentTransactionDetailsWithdrawBinding((ConstraintLayout) rootView,
          buttonTryAgain, divider, mPaymentDescription, mPaymentLogo, mPaymentState,
          paymentContainerDate, paymentContainerLogo, progressBar, textViewAddress, textViewAmount,
          textViewError, textViewPhoneNumber, textViewUserName, textViewWorkingHours, viewCurrency,
          withdrawalDescription);
    }
    // Converts the id left by the break into its package:type/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
