/*
 * Holds typed references to the views of the fragment_transaction_details_win layout, so callers
 * reach them without repeated lookups. An instance comes from inflate, which builds the layout and
 * hands its root to bind, or from bind called directly on a root that is already inflated. bind
 * resolves eleven child ids in a fixed order and throws a NullPointerException naming the first
 * one it cannot find. Only when every lookup succeeds does it build the object through the private
 * constructor, and all fields are final, so the instance never changes afterwards.
 */
package com.belbetec.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belbetec.playerapp.base.view.compose.currency.CurrencyView;
import com.belbetec.playerapp.mybets.BetResultsView;
import com.belbetec.screen.R;

public final class FragmentTransactionDetailsWinBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot; bind casts it to
   * ConstraintLayout, so a root of any other type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BetResultsView betsResultView;

  @NonNull
  public final TextView buttonTryAgain;

  /**
   * Typed as plain View, so the layout may put any view class under this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final RecyclerView recyclerViewResults;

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

  @NonNull
  public final CurrencyView viewCurrency;

  /**
   * Private, so instances come only from bind after every view has been found non-null.
   */
  private FragmentTransactionDetailsWinBinding(@NonNull ConstraintLayout rootView,
      @NonNull BetResultsView betsResultView, @NonNull TextView buttonTryAgain,
      @NonNull View divider, @NonNull LottieAnimationView progressBar,
      @NonNull RecyclerView recyclerViewResults, @NonNull TextView textViewAmount,
      @NonNull TextView textViewError, @NonNull TextView textViewLeftTitle,
      @NonNull TextView textViewLotteryName, @NonNull TextView textViewRightTitle,
      @NonNull CurrencyView viewCurrency) {
    this.rootView = rootView;
    this.betsResultView = betsResultView;
    this.buttonTryAgain = buttonTryAgain;
    this.divider = divider;
    this.progressBar = progressBar;
    this.recyclerViewResults = recyclerViewResults;
    this.textViewAmount = textViewAmount;
    this.textViewError = textViewError;
    this.textViewLeftTitle = textViewLeftTitle;
    this.textViewLotteryName = textViewLotteryName;
    this.textViewRightTitle = textViewRightTitle;
    this.viewCurrency = viewCurrency;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionDetailsWinBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionDetailsWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so parent only supplies
    // layout params; attaching it here would make inflate return parent, and bind would then
    // search the wrong root.
    View root = inflater.inflate(R.layout.fragment_transaction_details_win, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionDetailsWinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of these checks decides which id is reported when several views are absent: only
    // the first missing one reaches the message.
    missingId: {
      id = R.id.betsResultView;
      // findChildViewById searches the root's descendants, not the root itself; a null result
      // means no view under the root has this id.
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

      id = R.id.progressBar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewResults;
      RecyclerView recyclerViewResults = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewResults == null) {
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

      id = R.id.viewCurrency;
      CurrencyView viewCurrency = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrency == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentTransactionDetailsWinBinding((ConstraintLayout) rootView, betsResultView,
          buttonTryAgain, divider, progressBar, recyclerViewResults, textViewAmount, textViewError,
          textViewLeftTitle, textViewLotteryName, textViewRightTitle, viewCurrency);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
