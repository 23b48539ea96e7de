/*
 * Wraps the view tree of the fragment_transaction_details_bet_hilo layout, holding a root
 * ConstraintLayout and thirteen required children, including a ComposeView, each in a public final
 * field. Creation always passes through bind, either directly or through the two inflate methods,
 * which inflate the layout first. bind searches for the children by id one after another and
 * constructs the object only when all are present. The first absent id stops the search and is
 * reported in a NullPointerException.
 */
package com.belbetec.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belbetec.playerapp.base.view.compose.currency.CurrencyView;
import com.belbetec.screen.R;

public final class FragmentTransactionDetailsBetHiloBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed ConstraintLayout, because bind casts the root to that class
   * before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonTryAgain;

  /**
   * ComposeView found under id composeView; bind searches for it right after buttonTryAgain.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final View divider;

  @NonNull
  public final CurrencyView imageViewCurrencyMinus;

  @NonNull
  public final TextView mPaymentDescription;

  @NonNull
  public final TextView mPaymentState;

  @NonNull
  public final LinearLayout paymentContainerStatus;

  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final TextView slash;

  @NonNull
  public final TextView textViewAmountMinus;

  @NonNull
  public final TextView textViewAmountPlus;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final CurrencyView textViewWinCurrency;

  /**
   * Private, so every instance comes from bind, which passes it only non-null views.
   */
  private FragmentTransactionDetailsBetHiloBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonTryAgain, @NonNull ComposeView composeView, @NonNull View divider,
      @NonNull CurrencyView imageViewCurrencyMinus, @NonNull TextView mPaymentDescription,
      @NonNull TextView mPaymentState, @NonNull LinearLayout paymentContainerStatus,
      @NonNull LottieAnimationView progressBar, @NonNull TextView slash,
      @NonNull TextView textViewAmountMinus, @NonNull TextView textViewAmountPlus,
      @NonNull TextView textViewError, @NonNull CurrencyView textViewWinCurrency) {
    this.rootView = rootView;
    this.buttonTryAgain = buttonTryAgain;
    this.composeView = composeView;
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
    this.textViewWinCurrency = textViewWinCurrency;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and does not attach, leaving the caller to add getRoot to a container.
   */
  @NonNull
  public static FragmentTransactionDetailsBetHiloBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionDetailsBetHiloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only contributes layout params here.
    View root = inflater.inflate(R.layout.fragment_transaction_details_bet_hilo, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, as addView is called on it with
      // no check. Attaching happens before bind, so a later bind failure leaves the root in
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionDetailsBetHiloBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // On a null lookup, break jumps past the return to the throw while id keeps the value that
    // failed. Example: every view through mPaymentState is found but paymentContainerStatus is
    // not, so id is R.id.paymentContainerStatus and no later id is searched.
    missingId: {
      id = R.id.buttonTryAgain;
      TextView buttonTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (buttonTryAgain == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageViewCurrencyMinus;
      CurrencyView imageViewCurrencyMinus = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.textViewWinCurrency;
      CurrencyView textViewWinCurrency = ViewBindings.findChildViewById(rootView, id);
      if (textViewWinCurrency == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. A root that is not a ConstraintLayout
      // fails this cast with ClassCastException.
      return new FragmentTransactionDetailsBetHiloBinding((ConstraintLayout) rootView,
          buttonTryAgain, composeView, divider, imageViewCurrencyMinus, mPaymentDescription,
          mPaymentState, paymentContainerStatus, progressBar, slash, textViewAmountMinus,
          textViewAmountPlus, textViewError, textViewWinCurrency);
    }
    // Resolves the failing id to its package:type/entry name, so the example above yields a
    // message ending in id/paymentContainerStatus.
    String missingId = rootView.getResources().getResourceName(id);
    // bind either returns a complete binding or throws here; a missing view is never passed over.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
