/*
 * Binds the views of the roulette bet transaction details layout to typed fields. Both inflate
 * methods end in bind, and bind is the only source of instances. bind looks up twelve required
 * children in a fixed order and gives up at the first absent one, throwing a NullPointerException
 * that names its resource. Once all are found, the root is cast to ConstraintLayout and stored
 * alongside them, so getRoot and the fields describe one inflated tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belbetec.androidapp.R;

/**
 * Fields are final and filled exactly once by bind, so a binding cannot be pointed at a different
 * view tree after it is built.
 */
public final class FragmentTransactionDetailsBetRouletteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up as a RecyclerView, so the layout must declare a RecyclerView or a subclass under
   * this id. Any other view type throws ClassCastException inside bind.
   */
  @NonNull
  public final RecyclerView betsContainer;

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

  @NonNull
  public final TextView slash;

  @NonNull
  public final TextView textViewAmountMinus;

  @NonNull
  public final TextView textViewAmountPlus;

  @NonNull
  public final TextView textViewError;

  private FragmentTransactionDetailsBetRouletteBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView betsContainer, @NonNull TextView buttonTryAgain, @NonNull View divider,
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
  public static FragmentTransactionDetailsBetRouletteBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and false, so the returned root is detached and has no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionDetailsBetRouletteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater hands back the layout's top view. The parent, if
    // given, is used only to build its layout parameters.
    View root = inflater.inflate(R.layout.fragment_transaction_details_bet_roulette, parent, false);
    if (attachToParent) {
      // Manual attachment follows inflation. Passing true with a null parent throws a
      // NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionDetailsBetRouletteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any null result breaks out of this block with id still holding that view's id, which the
    // code after the block turns into a readable name.
    missingId: {
      id = R.id.betsContainer;
      // The generic lookup casts to the declared type on assignment. A layout that puts a
      // different view type under this id fails here with ClassCastException, not with the
      // missing-view error.
      RecyclerView betsContainer = ViewBindings.findChildViewById(rootView, id);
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

      // All twelve children are known to be non-null at this point. The root cast is the final
      // step, so a root of the wrong type throws ClassCastException only after every lookup has
      // passed.
      return new FragmentTransactionDetailsBetRouletteBinding((ConstraintLayout) rootView,
          betsContainer, buttonTryAgain, divider, imageViewCurrencyMinus, mPaymentDescription,
          mPaymentState, paymentContainerStatus, progressBar, slash, textViewAmountMinus,
          textViewAmountPlus, textViewError);
    }
    // getResourceName gives "package:id/name", e.g. "com.belbetec.androidapp:id/betsContainer"
    // when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the earliest failing lookup is reported: with betsContainer and slash both absent,
    // betsContainer would be named because it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
