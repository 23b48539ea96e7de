/*
 * Binds the views of the bet transaction details layout to typed fields. Both inflate methods end
 * in bind, which is the only way to obtain an instance. bind searches the inflated tree for
 * thirteen required children in a fixed order and aborts at the first one it cannot find, naming
 * it in a NullPointerException. Only after every lookup succeeds is the root cast to
 * ConstraintLayout and the binding built, so a wrongly typed root surfaces as a ClassCastException
 * at that last step.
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

import app.view.bet.BetResultsView;

import com.airbnb.lottie.LottieAnimationView;
import com.belbetec.androidapp.R;

/**
 * Instances never change after bind builds them; each public field keeps pointing at the view
 * found during that single lookup pass.
 */
public final class FragmentTransactionDetailsBetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The layout must place a BetResultsView under this id. A plain view there fails the typed
   * lookup in bind.
   */
  @NonNull
  public final BetResultsView betsResultView;

  /**
   * Declared as a TextView although used as a button, so the layout may place a TextView or any
   * subclass of it, such as Button, under this id.
   */
  @NonNull
  public final TextView buttonTryAgain;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageViewCurrency;

  @NonNull
  public final TextView mPaymentDescription;

  @NonNull
  public final TextView mPaymentState;

  @NonNull
  public final LinearLayout paymentContainerStatus;

  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final TextView textViewAmount;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final TextView textViewLeftTitle;

  @NonNull
  public final TextView textViewLotteryName;

  @NonNull
  public final TextView textViewRightTitle;

  private FragmentTransactionDetailsBetBinding(@NonNull ConstraintLayout rootView,
      @NonNull BetResultsView betsResultView, @NonNull TextView buttonTryAgain, @NonNull View divider,
      @NonNull ImageView imageViewCurrency, @NonNull TextView mPaymentDescription,
      @NonNull TextView mPaymentState, @NonNull LinearLayout paymentContainerStatus,
      @NonNull LottieAnimationView progressBar, @NonNull TextView textViewAmount,
      @NonNull TextView textViewError, @NonNull TextView textViewLeftTitle,
      @NonNull TextView textViewLotteryName, @NonNull TextView textViewRightTitle) {
    this.rootView = rootView;
    this.betsResultView = betsResultView;
    this.buttonTryAgain = buttonTryAgain;
    this.divider = divider;
    this.imageViewCurrency = imageViewCurrency;
    this.mPaymentDescription = mPaymentDescription;
    this.mPaymentState = mPaymentState;
    this.paymentContainerStatus = paymentContainerStatus;
    this.progressBar = progressBar;
    this.textViewAmount = textViewAmount;
    this.textViewError = textViewError;
    this.textViewLeftTitle = textViewLeftTitle;
    this.textViewLotteryName = textViewLotteryName;
    this.textViewRightTitle = textViewRightTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionDetailsBetBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the root detached and without parent layout parameters. Use the
    // three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionDetailsBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, because attachToRoot is false. The returned
    // view is therefore the layout's top ConstraintLayout, which bind later requires.
    View root = inflater.inflate(R.layout.fragment_transaction_details_bet, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent set to true throws a NullPointerException at
      // this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionDetailsBetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The label lets any null result jump straight to the error code below with id still set to
    // the view that was not found.
    missingId: {
      id = R.id.betsResultView;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view of another type under this id throws ClassCastException before the null check is
      // reached.
      BetResultsView betsResultView = ViewBindings.findChildViewById(rootView, id);
      if (betsResultView == null) {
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

      id = R.id.textViewLeftTitle;
      TextView textViewLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewLeftTitle == null) {
        break missingId;
      }

      id = R.id.textViewLotteryName;
      TextView textViewLotteryName = ViewBindings.findChildViewById(rootView, id);
      if (textViewLotteryName == null) {
        break missingId;
      }

      id = R.id.textViewRightTitle;
      TextView textViewRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewRightTitle == null) {
        break missingId;
      }

      // The root cast happens only here, after all thirteen children have been found. A missing
      // child is therefore reported before a wrongly typed root would be.
      return new FragmentTransactionDetailsBetBinding((ConstraintLayout) rootView, betsResultView,
          buttonTryAgain, divider, imageViewCurrency, mPaymentDescription, mPaymentState,
          paymentContainerStatus, progressBar, textViewAmount, textViewError, textViewLeftTitle,
          textViewLotteryName, textViewRightTitle);
    }
    // getResourceName returns "package:id/name", e.g. "com.belbetec.androidapp:id/textViewError".
    String missingId = rootView.getResources().getResourceName(id);
    // Exactly one id is named: the first in the order above that came back null. Later views are
    // never checked once one lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
