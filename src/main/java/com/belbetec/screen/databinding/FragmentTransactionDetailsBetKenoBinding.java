/*
 * Holds the root ConstraintLayout of the fragment_transaction_details_bet_keno layout and thirteen
 * required child views, the first being a ComposeView under id betsContainer. Either inflate
 * method inflates the layout and then calls bind, which can also take an existing root. bind looks
 * up the children in declaration order. If any id is absent it throws and names that id instead of
 * returning, so every constructed binding has all thirteen views non-null.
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

public final class FragmentTransactionDetailsBetKenoBinding implements ViewBinding {
  /**
   * Only readable through getRoot, and stored as ConstraintLayout, the class bind casts the root
   * to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Compose host under id betsContainer. It is the first id bind searches for, so a layout missing
   * it fails before any other check.
   */
  @NonNull
  public final ComposeView betsContainer;

  @NonNull
  public final TextView buttonTryAgain;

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
   * Reached only from bind once every lookup has returned a view, so each stored field is
   * non-null.
   */
  private FragmentTransactionDetailsBetKenoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView betsContainer, @NonNull TextView buttonTryAgain, @NonNull View divider,
      @NonNull CurrencyView imageViewCurrencyMinus, @NonNull TextView mPaymentDescription,
      @NonNull TextView mPaymentState, @NonNull LinearLayout paymentContainerStatus,
      @NonNull LottieAnimationView progressBar, @NonNull TextView slash,
      @NonNull TextView textViewAmountMinus, @NonNull TextView textViewAmountPlus,
      @NonNull TextView textViewError, @NonNull CurrencyView textViewWinCurrency) {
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
    this.textViewWinCurrency = textViewWinCurrency;
  }

  /**
   * Returns the root bind received, typed as ConstraintLayout instead of View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so no parent layout params are generated for
   * the root.
   */
  @NonNull
  public static FragmentTransactionDetailsBetKenoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionDetailsBetKenoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, since false is passed; the optional parent only provides layout
    // params.
    View root = inflater.inflate(R.layout.fragment_transaction_details_bet_keno, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionDetailsBetKenoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Each null lookup breaks out here with id still set to the id that failed, bypassing the
    // return. Example: betsContainer through progressBar are found but slash is not, so id is
    // R.id.slash and the remaining four ids are never searched.
    missingId: {
      id = R.id.betsContainer;
      ComposeView betsContainer = ViewBindings.findChildViewById(rootView, id);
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

      // All thirteen views are non-null here. If rootView is not a ConstraintLayout, the cast
      // throws ClassCastException.
      return new FragmentTransactionDetailsBetKenoBinding((ConstraintLayout) rootView, betsContainer,
          buttonTryAgain, divider, imageViewCurrencyMinus, mPaymentDescription, mPaymentState,
          paymentContainerStatus, progressBar, slash, textViewAmountMinus, textViewAmountPlus,
          textViewError, textViewWinCurrency);
    }
    // Turns the numeric id into its package:type/entry resource name, so the slash example
    // produces a message ending in id/slash.
    String missingId = rootView.getResources().getResourceName(id);
    // bind has no null or partial result; any missing view ends in this NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
