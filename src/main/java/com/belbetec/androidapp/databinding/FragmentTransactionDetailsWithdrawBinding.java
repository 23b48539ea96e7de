/*
 * Holds typed references to the views of the withdraw transaction details layout, so callers can
 * reach them without repeated id lookups. Both inflate overloads inflate
 * fragment_transaction_details_withdraw and hand the root to bind. Bind looks up sixteen child
 * views by id in a fixed order, casts the root to ConstraintLayout and passes everything to the
 * private constructor. Once built, every field is final and points into the same view tree that
 * getRoot returns. The binding keeps no other state, so reading or changing a field acts directly
 * on that tree.
 */
package com.belbetec.androidapp.databinding;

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
import com.belbetec.androidapp.R;

public final class FragmentTransactionDetailsWithdrawBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which returns the narrower ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonTryAgain;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageViewCurrency;

  @NonNull
  public final TextView mPaymentDescription;

  @NonNull
  public final ImageView mPaymentLogo;

  @NonNull
  public final TextView mPaymentState;

  @NonNull
  public final LinearLayout paymentContainerDate;

  @NonNull
  public final LinearLayout paymentContainerLogo;

  /**
   * This is a Lottie animation view, not a platform ProgressBar, so progress is shown by driving
   * the animation through Lottie's API rather than ProgressBar methods.
   */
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
  public final LinearLayout withdrawalDescription;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found in the tree.
   */
  private FragmentTransactionDetailsWithdrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonTryAgain, @NonNull View divider, @NonNull ImageView imageViewCurrency,
      @NonNull TextView mPaymentDescription, @NonNull ImageView mPaymentLogo,
      @NonNull TextView mPaymentState, @NonNull LinearLayout paymentContainerDate,
      @NonNull LinearLayout paymentContainerLogo, @NonNull LottieAnimationView progressBar,
      @NonNull TextView textViewAddress, @NonNull TextView textViewAmount,
      @NonNull TextView textViewError, @NonNull TextView textViewPhoneNumber,
      @NonNull TextView textViewUserName, @NonNull TextView textViewWorkingHours,
      @NonNull LinearLayout withdrawalDescription) {
    this.rootView = rootView;
    this.buttonTryAgain = buttonTryAgain;
    this.divider = divider;
    this.imageViewCurrency = imageViewCurrency;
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
    this.withdrawalDescription = withdrawalDescription;
  }

  /**
   * The covariant return lets callers use the root as a ConstraintLayout without casting, while
   * code holding a plain ViewBinding still gets a View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionDetailsWithdrawBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes on the root that only a container can resolve
    // are not applied; use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionDetailsWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving attachToRoot false lets the inflater build layout params
    // suited to parent without adding the view; with true the inflater would return parent itself,
    // and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_transaction_details_withdraw, parent, false);
    // A true flag requires a non-null parent; with a null parent the call below throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionDetailsWithdrawBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so when a break leaves the block it still holds the
      // id of the view that was not found.
      id = R.id.buttonTryAgain;
      // findChildViewById searches the views under rootView and returns null when none carries the
      // id; the result is cast to the variable's type, so a view of another class under this id
      // fails with ClassCastException.
      TextView buttonTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (buttonTryAgain == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageViewCurrency;
      ImageView imageViewCurrency = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCurrency == null) {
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

      // The variable is a LottieAnimationView, so the element with this id must be that class or a
      // subclass.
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

      id = R.id.withdrawalDescription;
      LinearLayout withdrawalDescription = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalDescription == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; this cast assumes the layout's top
      // element is a ConstraintLayout.
      return new FragmentTransactionDetailsWithdrawBinding((ConstraintLayout) rootView,
          buttonTryAgain, divider, imageViewCurrency, mPaymentDescription, mPaymentLogo,
          mPaymentState, paymentContainerDate, paymentContainerLogo, progressBar, textViewAddress,
          textViewAmount, textViewError, textViewPhoneNumber, textViewUserName, textViewWorkingHours,
          withdrawalDescription);
    }
    // Turns the numeric id of the first missing view into its resource name, for example a missing
    // divider is reported as com.belbetec.androidapp:id/divider rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, since every field is declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
