/*
 * Binds the thirteen views of the fragment_transaction_details_bet layout, including a
 * BetResultsView and a LottieAnimationView, to typed fields. The two inflate overloads inflate the
 * layout and pass the root on to bind, which is also usable on its own with a root inflated
 * elsewhere. bind looks up each view by id in a fixed order and keeps the id of the current lookup
 * in one local, so a failed lookup can be reported by name. Because bind throws before building a
 * binding with any view absent, every field of an instance refers to a real view.
 */
package com.belbetec.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belbetec.playerapp.base.view.compose.currency.CurrencyView;
import com.belbetec.playerapp.mybets.BetResultsView;
import com.belbetec.screen.R;

@SuppressWarnings("all")
public final class FragmentTransactionDetailsBetBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot returns it typed as ConstraintLayout, matching the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the project's BetResultsView, so the view under this id must be that class or a
   * subclass.
   */
  @NonNull
  public final BetResultsView betsResultView;

  /**
   * Held as a TextView even though named like a button; callers get only TextView methods without
   * a cast.
   */
  @NonNull
  public final TextView buttonTryAgain;

  @NonNull
  public final View divider;

  /**
   * A CurrencyView despite the image-style name; it is the only currency field in this binding,
   * next to a single textViewAmount.
   */
  @NonNull
  public final CurrencyView imageViewCurrency;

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
      @NonNull BetResultsView betsResultView, @NonNull TextView buttonTryAgain,
      @NonNull View divider, @NonNull CurrencyView imageViewCurrency,
      @NonNull TextView mPaymentDescription, @NonNull TextView mPaymentState,
      @NonNull LinearLayout paymentContainerStatus, @NonNull LottieAnimationView progressBar,
      @NonNull TextView textViewAmount, @NonNull TextView textViewError,
      @NonNull TextView textViewLeftTitle, @NonNull TextView textViewLotteryName,
      @NonNull TextView textViewRightTitle) {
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
    // Same as the three-argument form with no parent; nothing is attached, and the root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionDetailsBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while always requesting no attachment resolves the root's layout params
    // from parent and returns the layout root itself, not the parent.
    View root = inflater.inflate(R.layout.fragment_transaction_details_bet, parent, false);
    if (attachToParent) {
      // The caller's request to attach is carried out here; attachToParent true with a null parent
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionDetailsBetBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out; its id is reported below.
    int id;
    // Each failed check breaks out of this block to the error path after it; only the complete
    // path returns a binding from inside the block.
    missingId: {
      id = R.id.betsResultView;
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
      CurrencyView imageViewCurrency = ViewBindings.findChildViewById(rootView, id);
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

      // The three title and name text views are checked last, so if textViewLeftTitle is absent
      // the ten earlier views have already been found and id holds R.id.textViewLeftTitle when the
      // error is raised.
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

      // Runs only after all thirteen views are found; the root passed in must be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentTransactionDetailsBetBinding((ConstraintLayout) rootView, betsResultView,
          buttonTryAgain, divider, imageViewCurrency, mPaymentDescription, mPaymentState,
          paymentContainerStatus, progressBar, textViewAmount, textViewError, textViewLeftTitle,
          textViewLotteryName, textViewRightTitle);
    }
    // Converts the id into its resource name, for example package:id/textViewLeftTitle, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
