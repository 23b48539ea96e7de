/*
 * Binds the views of the keno bet transaction details layout to typed fields. Both inflate methods
 * end in bind, which alone constructs an instance. bind finds twelve required children one by one
 * in a fixed order, stopping at the first absent one and throwing a NullPointerException that
 * names its resource. When all of them are found, the root is cast to ConstraintLayout and stored
 * with them, so getRoot and every field refer to the same inflated tree.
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

/**
 * Immutable once built: every field is final and assigned only by the private constructor that
 * bind calls.
 */
public final class FragmentTransactionDetailsBetKenoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up as a LinearLayout, so the layout must declare a LinearLayout or a subclass under
   * this id. Any other type throws ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout betsContainer;

  @NonNull
  public final TextView buttonTryAgain;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageViewCurrencyMinus;

  @NonNull
  public final TextView mPaymentDescription;

  @NonNull
  public final TextView mPaymentState;

  @NonNull
  public final LinearLayout paymentContainerStatus;

  @NonNull
  public final LottieAnimationView progressBar;

  /**
   * Declared as a TextView, so bind accepts any TextView or subclass of it under this id.
   */
  @NonNull
  public final TextView slash;

  @NonNull
  public final TextView textViewAmountMinus;

  @NonNull
  public final TextView textViewAmountPlus;

  @NonNull
  public final TextView textViewError;

  private FragmentTransactionDetailsBetKenoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout betsContainer, @NonNull TextView buttonTryAgain, @NonNull View divider,
      @NonNull ImageView imageViewCurrencyMinus, @NonNull TextView mPaymentDescription,
      @NonNull TextView mPaymentState, @NonNull LinearLayout paymentContainerStatus,
      @NonNull LottieAnimationView progressBar, @NonNull TextView slash,
      @NonNull TextView textViewAmountMinus, @NonNull TextView textViewAmountPlus,
      @NonNull TextView textViewError) {
    this.rootView = rootView;
    this.betsContainer = betsContainer;
    this.buttonTryAgain = buttonTryAgain;
    this.divider = divider;
    this.imageViewCurrencyMinus = imageViewCurrencyMinus;
    this.mPaymentDescription = mPaymentDescription;
    this.mPaymentState = mPaymentState;
    this.paymentContainerStatus = paymentContainerStatus;
    this.progressBar = progressBar;
    this.slash = slash;
    this.textViewAmountMinus = textViewAmountMinus;
    this.textViewAmountPlus = textViewAmountPlus;
    this.textViewError = textViewError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionDetailsBetKenoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and false: the root is created detached and without parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionDetailsBetKenoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own top view. The
    // parent, when present, only shapes its layout parameters.
    View root = inflater.inflate(R.layout.fragment_transaction_details_bet_keno, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root as the layout's top view. A null parent with
      // attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionDetailsBetKenoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this block, leaving id set to the failing view so the code after
    // it can name that view.
    missingId: {
      id = R.id.betsContainer;
      // The generic lookup casts its result to the declared type, so a mismatched view type fails
      // with ClassCastException here instead of taking the missing-view path.
      LinearLayout betsContainer = ViewBindings.findChildViewById(rootView, id);
      if (betsContainer == null) {
        break missingId;
      }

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

      id = R.id.imageViewCurrencyMinus;
      ImageView imageViewCurrencyMinus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCurrencyMinus == null) {
        break missingId;
      }

      id = R.id.mPaymentDescription;
      TextView mPaymentDescription = ViewBindings.findChildViewById(rootView, id);
      if (mPaymentDescription == null) {
        break missingId;
      }

      id = R.id.mPaymentState;
      TextView mPaymentState = ViewBindings.findChildViewById(rootView, id);
      if (mPaymentState == null) {
        break missingId;
      }

      id = R.id.paymentContainerStatus;
      LinearLayout paymentContainerStatus = ViewBindings.findChildViewById(rootView, id);
      if (paymentContainerStatus == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.textViewError;
      TextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views. The ConstraintLayout cast comes last,
      // so a wrong root type is detected only after every child is present.
      return new FragmentTransactionDetailsBetKenoBinding((ConstraintLayout) rootView, betsContainer,
          buttonTryAgain, divider, imageViewCurrencyMinus, mPaymentDescription, mPaymentState,
          paymentContainerStatus, progressBar, slash, textViewAmountMinus, textViewAmountPlus,
          textViewError);
    }
    // getResourceName yields the "package:id/name" form, e.g. "com.belbetec.androidapp:id/slash".
    String missingId = rootView.getResources().getResourceName(id);
    // If both slash and textViewError were missing, only slash would be named, since its lookup
    // runs first and the search stops there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
