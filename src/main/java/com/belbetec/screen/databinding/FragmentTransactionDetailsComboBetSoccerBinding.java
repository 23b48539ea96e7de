/*
 * Connects the layout fragment_transaction_details_combo_bet_soccer to typed references for its
 * root and twelve child views found by ID. Both inflate overloads inflate that layout and pass the
 * root to bind, and callers holding an already inflated root can call bind directly. bind looks
 * each child up once, in a fixed order, and either builds the object or throws. Since the
 * constructor is private and only bind calls it, a returned binding never holds a null view.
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

public final class FragmentTransactionDetailsComboBetSoccerBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, the one accessor the ViewBinding interface requires;
   * bind fills it by casting the given root to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds the child whose R.id constant matches its name, as found in
   * bind; the layout element must be of the declared class or a subclass, or the lookup assignment
   * throws ClassCastException.
   */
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
  public final CurrencyView viewCurrencyMinus;

  @NonNull
  public final CurrencyView viewCurrencyPlus;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentTransactionDetailsComboBetSoccerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonTryAgain, @NonNull ComposeView composeView, @NonNull View divider,
      @NonNull TextView mPaymentDescription, @NonNull TextView mPaymentState,
      @NonNull LinearLayout paymentContainerStatus, @NonNull LottieAnimationView progressBar,
      @NonNull TextView textViewAmountMinus, @NonNull TextView textViewAmountPlus,
      @NonNull TextView textViewError, @NonNull CurrencyView viewCurrencyMinus,
      @NonNull CurrencyView viewCurrencyPlus) {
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
    this.viewCurrencyMinus = viewCurrencyMinus;
    this.viewCurrencyPlus = viewCurrencyPlus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to apply to and the
   * view is left unattached.
   */
  @NonNull
  public static FragmentTransactionDetailsComboBetSoccerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionDetailsComboBetSoccerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would then return the
    // parent instead of the layout root; parent is still passed so the root's layout params are
    // built for it.
    View root = inflater.inflate(R.layout.fragment_transaction_details_combo_bet_soccer, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Inflates nothing itself; rootView must come from this layout (or one with the same IDs and
   * classes) and must be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static FragmentTransactionDetailsComboBetSoccerBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    // The block is left either by a break after a lookup returns null or by the return once all
    // twelve views are found; at a break, id still holds the ID just tried, which the error
    // reports.
    missingId: {
      id = R.id.buttonTryAgain;
      // If buttonTryAgain is absent the block ends here, and none of the eleven later lookups
      // runs.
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

      // Order matters only for the error: with both progressBar and textViewError missing, the
      // message names progressBar, the earlier of the two in this alphabetical sequence.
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

      id = R.id.viewCurrencyMinus;
      CurrencyView viewCurrencyMinus = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrencyMinus == null) {
        break missingId;
      }

      id = R.id.viewCurrencyPlus;
      CurrencyView viewCurrencyPlus = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrencyPlus == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new FragmentTransactionDetailsComboBetSoccerBinding((ConstraintLayout) rootView,
          buttonTryAgain, composeView, divider, mPaymentDescription, mPaymentState,
          paymentContainerStatus, progressBar, textViewAmountMinus, textViewAmountPlus, textViewError,
          viewCurrencyMinus, viewCurrencyPlus);
    }
    // Converts the numeric id to its full resource name, so a missing composeView yields "Missing
    // required view with ID: " followed by a name of the form package:id/composeView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
