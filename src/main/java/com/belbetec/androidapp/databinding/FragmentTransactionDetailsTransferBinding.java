/*
 * Holds typed references to the fourteen required views of the
 * fragment_transaction_details_transfer layout, including a LottieAnimationView from the Lottie
 * library. The inflate overloads inflate the layout and pass the root to bind, which looks up each
 * ID once in alphabetical order of name. bind returns only when every lookup succeeded. Otherwise
 * it throws, naming the first ID it could not find, so a returned object never has a null field.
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

public final class FragmentTransactionDetailsTransferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so the layout may use TextView or any subclass of it for this ID; bind
   * accepts either.
   */
  @NonNull
  public final TextView buttonTryAgain;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageViewCurrency;

  @NonNull
  public final ImageView imageViewPhone;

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
   * Typed as LottieAnimationView so callers can control the animation through this field without a
   * cast; the view under this ID must be that class or a subclass.
   */
  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final TextView textViewAmount;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final TextView textViewPhoneNumber;

  @NonNull
  public final TextView textViewUserName;

  /**
   * Stores the references only; it is private, and bind calls it after all fourteen views are
   * found, in the same order as the lookups.
   */
  private FragmentTransactionDetailsTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonTryAgain, @NonNull View divider, @NonNull ImageView imageViewCurrency,
      @NonNull ImageView imageViewPhone, @NonNull TextView mPaymentDescription,
      @NonNull ImageView mPaymentLogo, @NonNull TextView mPaymentState,
      @NonNull LinearLayout paymentContainerDate, @NonNull LinearLayout paymentContainerLogo,
      @NonNull LottieAnimationView progressBar, @NonNull TextView textViewAmount,
      @NonNull TextView textViewError, @NonNull TextView textViewPhoneNumber,
      @NonNull TextView textViewUserName) {
    this.rootView = rootView;
    this.buttonTryAgain = buttonTryAgain;
    this.divider = divider;
    this.imageViewCurrency = imageViewCurrency;
    this.imageViewPhone = imageViewPhone;
    this.mPaymentDescription = mPaymentDescription;
    this.mPaymentLogo = mPaymentLogo;
    this.mPaymentState = mPaymentState;
    this.paymentContainerDate = paymentContainerDate;
    this.paymentContainerLogo = paymentContainerLogo;
    this.progressBar = progressBar;
    this.textViewAmount = textViewAmount;
    this.textViewError = textViewError;
    this.textViewPhoneNumber = textViewPhoneNumber;
    this.textViewUserName = textViewUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionDetailsTransferBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionDetailsTransferBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent
    // while returning the root itself, which bind needs as the tree to search.
    View root = inflater.inflate(R.layout.fragment_transaction_details_transfer, parent, false);
    // Attachment happens before bind, so if bind then throws, the root has already been added to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException rather than returning null, so callers never see a half-bound
   * object; the exception message carries the resource name of the missing view.
   */
  @NonNull
  public static FragmentTransactionDetailsTransferBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // For example, if buttonTryAgain is absent, the first lookup breaks out at once and the
    // message names buttonTryAgain, even if every other ID is also absent; the remaining lookups
    // are not tried.
    missingId: {
      id = R.id.buttonTryAgain;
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

      id = R.id.imageViewPhone;
      ImageView imageViewPhone = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPhone == null) {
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
      // The generic result is cast to LottieAnimationView here, so a view of another class under
      // this ID throws ClassCastException rather than reaching the missing-view message.
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      // Reached only after all fourteen lookups succeed; the root cast requires the layout's top
      // element to be a ConstraintLayout.
      return new FragmentTransactionDetailsTransferBinding((ConstraintLayout) rootView,
          buttonTryAgain, divider, imageViewCurrency, imageViewPhone, mPaymentDescription,
          mPaymentLogo, mPaymentState, paymentContainerDate, paymentContainerLogo, progressBar,
          textViewAmount, textViewError, textViewPhoneNumber, textViewUserName);
    }
    // By this point id holds the first ID that was not found, and getResourceName converts it to
    // its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
