/*
 * Holds typed references to the twelve required child views of the
 * fragment_transaction_details_bet_soccer layout, plus its ConstraintLayout root. An instance
 * comes from either inflate overload, which inflates the layout and passes the root to bind, or
 * from calling bind directly on a root that is already inflated. bind looks up every child by id
 * in a fixed order and builds the object only when all twelve are found, so each public field is
 * non-null afterwards. Otherwise it throws and names the first id it could not find.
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

public final class FragmentTransactionDetailsBetSoccerBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; getRoot is the only way to reach it, and bind
   * casts the inflated root to this type before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonTryAgain;

  @NonNull
  public final ComposeView composeView;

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

  @NonNull
  public final CurrencyView viewCurrency;

  @NonNull
  public final CurrencyView viewCurrencyMinus;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private FragmentTransactionDetailsBetSoccerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonTryAgain, @NonNull ComposeView composeView, @NonNull View divider,
      @NonNull TextView mPaymentDescription, @NonNull TextView mPaymentState,
      @NonNull LinearLayout paymentContainerStatus, @NonNull LottieAnimationView progressBar,
      @NonNull TextView textViewAmountMinus, @NonNull TextView textViewAmountPlus,
      @NonNull TextView textViewError, @NonNull CurrencyView viewCurrency,
      @NonNull CurrencyView viewCurrencyMinus) {
    this.rootView = rootView;
    this.buttonTryAgain = buttonTryAgain;
    this.composeView = composeView;
    this.divider = divider;
    this.mPaymentDescription = mPaymentDescription;
    this.mPaymentState = mPaymentState;
    this.paymentContainerStatus = paymentContainerStatus;
    this.progressBar = progressBar;
    this.textViewAmountMinus = textViewAmountMinus;
    this.textViewAmountPlus = textViewAmountPlus;
    this.textViewError = textViewError;
    this.viewCurrency = viewCurrency;
    this.viewCurrencyMinus = viewCurrencyMinus;
  }

  /**
   * Returns the same view that was passed to bind, narrowed to ConstraintLayout, so callers can
   * use layout-specific methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to build layout
   * params from, and the view stays unattached until the caller adds it.
   */
  @NonNull
  public static FragmentTransactionDetailsBetSoccerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so a parent, when given, only supplies layout
   * params; attaching with addView afterwards keeps root as the layout's own root rather than the
   * parent, which is what bind needs.
   */
  @NonNull
  public static FragmentTransactionDetailsBetSoccerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_transaction_details_bet_soccer, parent, false);
    // attachToParent true requires a non-null parent; with null, addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup result is assigned to a typed local, so a view that has the right id but a
   * different class throws ClassCastException at that assignment instead of being treated as
   * missing.
   */
  @NonNull
  public static FragmentTransactionDetailsBetSoccerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so on any break it still holds the id that was not found. For
    // example, if buttonTryAgain exists but composeView does not, the block exits with id equal to
    // R.id.composeView and the ten later lookups are skipped.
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

      id = R.id.viewCurrency;
      CurrencyView viewCurrency = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrency == null) {
        break missingId;
      }

      id = R.id.viewCurrencyMinus;
      CurrencyView viewCurrencyMinus = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrencyMinus == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentTransactionDetailsBetSoccerBinding((ConstraintLayout) rootView,
          buttonTryAgain, composeView, divider, mPaymentDescription, mPaymentState,
          paymentContainerStatus, progressBar, textViewAmountMinus, textViewAmountPlus,
          textViewError, viewCurrency, viewCurrencyMinus);
    }
    // getResourceName turns the numeric id into its full resource name, which ends in
    // id/composeView in the example above, so the message names the view instead of giving a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
