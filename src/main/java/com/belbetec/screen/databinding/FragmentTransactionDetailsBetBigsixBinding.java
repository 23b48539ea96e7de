/*
 * Binds the thirteen views of the fragment_transaction_details_bet_bigsix layout to typed public
 * fields. Both inflate overloads inflate the layout and end in bind, which can also be called on a
 * root inflated elsewhere. bind searches for the children in a fixed order, each search tied to
 * the id currently held in one local variable. It throws NullPointerException naming the first
 * child it cannot find, so a binding is only ever built with every view present. The layout mixes
 * plain views with a ComposeView, a LottieAnimationView and two CurrencyView fields, all looked up
 * the same way.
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
public final class FragmentTransactionDetailsBetBigsixBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot, typed as ConstraintLayout because bind casts its argument to
   * that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ComposeView, so the content it shows is set from Compose code rather than held as child
   * views in this binding.
   */
  @NonNull
  public final ComposeView betsContainer;

  @NonNull
  public final TextView buttonTryAgain;

  /**
   * Typed as plain View, so any view class the layout uses under this id is accepted by the
   * lookup.
   */
  @NonNull
  public final View divider;

  /**
   * Both currency fields are CurrencyView instances, one paired with the plus amount and one with
   * the minus amount judging by their names; the bigger amount fields are plain TextViews.
   */
  @NonNull
  public final CurrencyView imageViewCurrency;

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

  /**
   * Only bind calls this constructor, and only once every argument has been found, so none of the
   * thirteen fields is ever null.
   */
  private FragmentTransactionDetailsBetBigsixBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView betsContainer, @NonNull TextView buttonTryAgain, @NonNull View divider,
      @NonNull CurrencyView imageViewCurrency, @NonNull CurrencyView imageViewCurrencyMinus,
      @NonNull TextView mPaymentDescription, @NonNull TextView mPaymentState,
      @NonNull LinearLayout paymentContainerStatus, @NonNull LottieAnimationView progressBar,
      @NonNull TextView slash, @NonNull TextView textViewAmountMinus,
      @NonNull TextView textViewAmountPlus, @NonNull TextView textViewError) {
    this.rootView = rootView;
    this.betsContainer = betsContainer;
    this.buttonTryAgain = buttonTryAgain;
    this.divider = divider;
    this.imageViewCurrency = imageViewCurrency;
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
  public static FragmentTransactionDetailsBetBigsixBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the returned root then has no layout params from
    // a container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionDetailsBetBigsixBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes LayoutInflater return the layout root itself, with
    // layout params taken from parent when one is given; the attach happens below.
    View root = inflater.inflate(R.layout.fragment_transaction_details_bet_bigsix, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionDetailsBetBigsixBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out; its id is reported below.
    int id;
    // The labeled block is the only way out on failure: each check breaks to the code after it,
    // while the success path returns from inside. The label shares its name with the local String
    // declared after the block, which Java allows because labels and variables live in separate
    // namespaces.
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

      id = R.id.imageViewCurrency;
      CurrencyView imageViewCurrency = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCurrency == null) {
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

      // id keeps the value set just before the failing lookup; if everything up to
      // paymentContainerStatus is found and progressBar is not, the break leaves id equal to
      // R.id.progressBar and the last four views are skipped.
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

      // Reached only when all thirteen lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentTransactionDetailsBetBigsixBinding((ConstraintLayout) rootView,
          betsContainer, buttonTryAgain, divider, imageViewCurrency, imageViewCurrencyMinus,
          mPaymentDescription, mPaymentState, paymentContainerStatus, progressBar, slash,
          textViewAmountMinus, textViewAmountPlus, textViewError);
    }
    // The id is turned into its resource name, such as package:id/progressBar, so the message
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
