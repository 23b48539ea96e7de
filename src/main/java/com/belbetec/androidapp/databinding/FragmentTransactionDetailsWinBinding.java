/*
 * Holds typed references to the eleven required views of the fragment_transaction_details_win
 * layout, among them an app-defined BetResultsView, a RecyclerView and a LottieAnimationView. The
 * inflate overloads create the tree and hand it to bind, which searches the root's descendants for
 * each ID in alphabetical order of name. Either all eleven are found and stored in final fields,
 * or bind throws naming the first ID it missed.
 */
package com.belbetec.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.view.bet.BetResultsView;

import com.airbnb.lottie.LottieAnimationView;
import com.belbetec.androidapp.R;

public final class FragmentTransactionDetailsWinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared with the app's own BetResultsView class, so the view under this ID must be of that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final BetResultsView betsResultView;

  @NonNull
  public final TextView buttonTryAgain;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageViewCurrency;

  @NonNull
  public final LottieAnimationView progressBar;

  /**
   * Only the reference is bound; nothing in this class sets an adapter or layout manager on it.
   */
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

  private FragmentTransactionDetailsWinBinding(@NonNull ConstraintLayout rootView,
      @NonNull BetResultsView betsResultView, @NonNull TextView buttonTryAgain,
      @NonNull View divider, @NonNull ImageView imageViewCurrency,
      @NonNull LottieAnimationView progressBar, @NonNull RecyclerView recyclerViewResults,
      @NonNull TextView textViewAmount, @NonNull TextView textViewError,
      @NonNull TextView textViewLeftTitle, @NonNull TextView textViewLotteryName,
      @NonNull TextView textViewRightTitle) {
    this.rootView = rootView;
    this.betsResultView = betsResultView;
    this.buttonTryAgain = buttonTryAgain;
    this.divider = divider;
    this.imageViewCurrency = imageViewCurrency;
    this.progressBar = progressBar;
    this.recyclerViewResults = recyclerViewResults;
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
  public static FragmentTransactionDetailsWinBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller then places getRoot
    // into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionDetailsWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here whatever attachToParent says, and the manual addView below does
    // the attaching, so root is the layout's own top view in both cases.
    View root = inflater.inflate(R.layout.fragment_transaction_details_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionDetailsWinBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // For example, if betsResultView and buttonTryAgain are present but divider is not, the third
    // lookup breaks out with id equal to R.id.divider and the eight later lookups are skipped.
    missingId: {
      id = R.id.betsResultView;
      // The assignment casts the generic result to BetResultsView, so a view of another class
      // under this ID throws ClassCastException here rather than producing the missing-view
      // message.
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

      // All eleven references are non-null at this point; the root cast requires a
      // ConstraintLayout at the top of the tree.
      return new FragmentTransactionDetailsWinBinding((ConstraintLayout) rootView, betsResultView,
          buttonTryAgain, divider, imageViewCurrency, progressBar, recyclerViewResults,
          textViewAmount, textViewError, textViewLeftTitle, textViewLotteryName,
          textViewRightTitle);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into its resource
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
