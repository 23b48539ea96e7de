/*
 * Binds the fragment_transaction_details_bet_woulib layout: a ConstraintLayout root and sixteen
 * required children, including a ComposeView for the bets list, two CurrencyView widgets, a nested
 * ConstraintLayout footer and an AppCompatTextView total. Either inflate overload inflates the
 * layout and then calls bind on its root; bind also accepts a root that was inflated some other
 * way. bind searches for every child by id in a fixed order and builds the object only if all
 * sixteen are present, so no public field is ever null. The first id that is absent is reported by
 * name in a NullPointerException.
 */
package com.belbetec.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belbetec.playerapp.base.view.compose.currency.CurrencyView;
import com.belbetec.screen.R;

public final class FragmentTransactionDetailsBetWoulibBinding implements ViewBinding {
  /**
   * Private root reference, returned by getRoot and set once in the constructor to the cast view
   * that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the tiraj_mix binding, where betsContainer is a RecyclerView, here it is a ComposeView,
   * so its content is supplied through Compose rather than through an adapter.
   */
  @NonNull
  public final ComposeView betsContainer;

  @NonNull
  public final TextView buttonTryAgain;

  /**
   * Both CurrencyView children are required; a layout that drops either one makes bind throw.
   */
  @NonNull
  public final CurrencyView currencyMinus;

  @NonNull
  public final CurrencyView currencyPlus;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final ImageView imageViewPaperCut;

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
  public final TextView textViewBottomLeftTitle;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final AppCompatTextView textViewTotal;

  /**
   * Private, so the only path to an instance is bind, after every view has been resolved.
   */
  private FragmentTransactionDetailsBetWoulibBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView betsContainer, @NonNull TextView buttonTryAgain,
      @NonNull CurrencyView currencyMinus, @NonNull CurrencyView currencyPlus,
      @NonNull View divider, @NonNull ConstraintLayout footer, @NonNull ImageView imageViewPaperCut,
      @NonNull TextView mPaymentDescription, @NonNull TextView mPaymentState,
      @NonNull LinearLayout paymentContainerStatus, @NonNull LottieAnimationView progressBar,
      @NonNull TextView textViewAmountMinus, @NonNull TextView textViewAmountPlus,
      @NonNull TextView textViewBottomLeftTitle, @NonNull TextView textViewError,
      @NonNull AppCompatTextView textViewTotal) {
    this.rootView = rootView;
    this.betsContainer = betsContainer;
    this.buttonTryAgain = buttonTryAgain;
    this.currencyMinus = currencyMinus;
    this.currencyPlus = currencyPlus;
    this.divider = divider;
    this.footer = footer;
    this.imageViewPaperCut = imageViewPaperCut;
    this.mPaymentDescription = mPaymentDescription;
    this.mPaymentState = mPaymentState;
    this.paymentContainerStatus = paymentContainerStatus;
    this.progressBar = progressBar;
    this.textViewAmountMinus = textViewAmountMinus;
    this.textViewAmountPlus = textViewAmountPlus;
    this.textViewBottomLeftTitle = textViewBottomLeftTitle;
    this.textViewError = textViewError;
    this.textViewTotal = textViewTotal;
  }

  /**
   * Returns the root view passed to bind; it is the view the caller places in a hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with a null parent and no attaching, so the root gets no
   * layout params from any parent.
   */
  @NonNull
  public static FragmentTransactionDetailsBetWoulibBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is never delegated to the inflater; passing false makes it return the layout root so
   * that bind can search under it, while a non-null parent still shapes the root's layout params.
   */
  @NonNull
  public static FragmentTransactionDetailsBetWoulibBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_transaction_details_bet_woulib, parent, false);
    // A true attachToParent needs a non-null parent, or addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each typed local receives its view through a generic lookup, so an id that matches a view of
   * another class throws ClassCastException at the assignment rather than breaking out as missing.
   */
  @NonNull
  public static FragmentTransactionDetailsBetWoulibBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order and each one sets id first. A break therefore leaves id on the
    // view that was not found: if currencyPlus is missing, betsContainer, buttonTryAgain and
    // currencyMinus were found, id is R.id.currencyPlus, and the twelve later lookups never run.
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

      id = R.id.footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.imageViewPaperCut;
      ImageView imageViewPaperCut = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPaperCut == null) {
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

      id = R.id.textViewBottomLeftTitle;
      TextView textViewBottomLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBottomLeftTitle == null) {
        break missingId;
      }

      id = R.id.textViewError;
      TextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      id = R.id.textViewTotal;
      AppCompatTextView textViewTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotal == null) {
        break missingId;
      }

      // Runs only when all sixteen children were found; if the layout root is not a
      // ConstraintLayout, this cast throws ClassCastException.
      return new FragmentTransactionDetailsBetWoulibBinding((ConstraintLayout) rootView,
          betsContainer, buttonTryAgain, currencyMinus, currencyPlus, divider, footer,
          imageViewPaperCut, mPaymentDescription, mPaymentState, paymentContainerStatus, progressBar,
          textViewAmountMinus, textViewAmountPlus, textViewBottomLeftTitle, textViewError,
          textViewTotal);
    }
    // Looks up the full resource name for the id that failed, so the exception names the view, for
    // example one ending in id/currencyPlus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
