/*
 * Binds the twelve views of the fragment_transaction_details_bet_bingo layout to typed fields,
 * among them a ComposeView, two CurrencyView instances and a LottieAnimationView. Callers either
 * inflate through one of the two inflate overloads, which end in bind, or pass an already inflated
 * root to bind. bind finds each child by id in a fixed order and throws NullPointerException
 * naming the first one that is missing. Only when all twelve are present does it call the private
 * constructor, so an instance never holds a null view.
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

@SuppressWarnings("all")
public final class FragmentTransactionDetailsBetBingoBinding implements ViewBinding {
  /**
   * Layout root that getRoot hands back; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonTryAgain;

  /**
   * A ComposeView, whose content is supplied from Compose code; this binding only holds the host
   * view.
   */
  @NonNull
  public final ComposeView composeView;

  /**
   * The two CurrencyView fields appear to sit beside the minus and plus amount text views; both
   * are required by bind.
   */
  @NonNull
  public final CurrencyView currencyMinus;

  @NonNull
  public final CurrencyView currencyPlus;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView mPaymentDescription;

  @NonNull
  public final TextView mPaymentState;

  @NonNull
  public final LinearLayout paymentContainerStatus;

  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final TextView textViewAmountMinus;

  @NonNull
  public final TextView textViewAmountPlus;

  @NonNull
  public final TextView textViewError;

  /**
   * Called only from bind, after all twelve views are found, so every field is non-null and fixed
   * for the life of the binding.
   */
  private FragmentTransactionDetailsBetBingoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonTryAgain, @NonNull ComposeView composeView,
      @NonNull CurrencyView currencyMinus, @NonNull CurrencyView currencyPlus,
      @NonNull View divider, @NonNull TextView mPaymentDescription,
      @NonNull TextView mPaymentState, @NonNull LinearLayout paymentContainerStatus,
      @NonNull LottieAnimationView progressBar, @NonNull TextView textViewAmountMinus,
      @NonNull TextView textViewAmountPlus, @NonNull TextView textViewError) {
    this.rootView = rootView;
    this.buttonTryAgain = buttonTryAgain;
    this.composeView = composeView;
    this.currencyMinus = currencyMinus;
    this.currencyPlus = currencyPlus;
    this.divider = divider;
    this.mPaymentDescription = mPaymentDescription;
    this.mPaymentState = mPaymentState;
    this.paymentContainerStatus = paymentContainerStatus;
    this.progressBar = progressBar;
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
  public static FragmentTransactionDetailsBetBingoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller must place getRoot() in a hierarchy, and the root's
    // layout params are not set from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionDetailsBetBingoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call, so LayoutInflater returns the layout root with
    // layout params taken from parent, leaving any attach to the next step.
    View root = inflater.inflate(R.layout.fragment_transaction_details_bet_bingo, parent, false);
    if (attachToParent) {
      // Attaching happens only here; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionDetailsBetBingoBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out; its id is reported below.
    int id;
    // On success the method returns from inside this block; any failed check breaks to the lines
    // after it, which raise the error for the id last assigned.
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

      // If buttonTryAgain and composeView are found but currencyMinus is not, id equals
      // R.id.currencyMinus at the break, and the nine later views are not searched.
      id = R.id.currencyMinus;
      CurrencyView currencyMinus = ViewBindings.findChildViewById(rootView, id);
      if (currencyMinus == null) {
        break missingId;
      }

      id = R.id.currencyPlus;
      CurrencyView currencyPlus = ViewBindings.findChildViewById(rootView, id);
      if (currencyPlus == null) {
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

      // Reached only with all twelve views found; a root that is not a ConstraintLayout makes this
      // cast throw ClassCastException.
      return new FragmentTransactionDetailsBetBingoBinding((ConstraintLayout) rootView,
          buttonTryAgain, composeView, currencyMinus, currencyPlus, divider, mPaymentDescription,
          mPaymentState, paymentContainerStatus, progressBar, textViewAmountMinus,
          textViewAmountPlus, textViewError);
    }
    // The resource name, such as package:id/currencyMinus, identifies the missing view in the
    // thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
