/*
 * Gives typed access to the views of the fragment_tab_topup_h_pay layout, rooted in a ScrollView.
 * It holds a buy button, an amount input, a content layout, a progress animation, a progress
 * container and three labels. inflate builds the tree and passes its root to bind. bind resolves
 * the eight required children in field order and either constructs the binding or throws, naming
 * the first absent id. The references are set once by the private constructor and stay fixed.
 */
package com.belbetec.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belbetec.androidapp.R;

public final class FragmentTabTopupHPayBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton buttonBuy;

  /**
   * Typed as AppCompatEditText, so the layout's view with this id must be of that class or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final AppCompatEditText editTextAmount;

  @NonNull
  public final ConstraintLayout layoutHasMonCashAccount;

  @NonNull
  public final LottieAnimationView progressBar;

  /**
   * Looked up separately from progressBar; bind requires both ids to be present.
   */
  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final TextView textViewHTG;

  @NonNull
  public final TextView textViewLabelUnderAmount;

  @NonNull
  public final TextView textViewLabelUnderBuyButton;

  /**
   * Private; only bind constructs, after every lookup has returned non-null.
   */
  private FragmentTabTopupHPayBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton buttonBuy, @NonNull AppCompatEditText editTextAmount,
      @NonNull ConstraintLayout layoutHasMonCashAccount, @NonNull LottieAnimationView progressBar,
      @NonNull FrameLayout progressLayout, @NonNull TextView textViewHTG,
      @NonNull TextView textViewLabelUnderAmount, @NonNull TextView textViewLabelUnderBuyButton) {
    this.rootView = rootView;
    this.buttonBuy = buttonBuy;
    this.editTextAmount = editTextAmount;
    this.layoutHasMonCashAccount = layoutHasMonCashAccount;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.textViewHTG = textViewHTG;
    this.textViewLabelUnderAmount = textViewLabelUnderAmount;
    this.textViewLabelUnderBuyButton = textViewLabelUnderBuyButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabTopupHPayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabTopupHPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so this returns the layout's own root. A requested attach is done by
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tab_topup_h_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabTopupHPayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks follow field order, so when several views are absent the first one in that order
    // decides the message.
    missingId: {
      id = R.id.buttonBuy;
      AppCompatButton buttonBuy = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuy == null) {
        break missingId;
      }

      id = R.id.editTextAmount;
      AppCompatEditText editTextAmount = ViewBindings.findChildViewById(rootView, id);
      if (editTextAmount == null) {
        break missingId;
      }

      id = R.id.layoutHasMonCashAccount;
      ConstraintLayout layoutHasMonCashAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutHasMonCashAccount == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.textViewHTG;
      TextView textViewHTG = ViewBindings.findChildViewById(rootView, id);
      if (textViewHTG == null) {
        break missingId;
      }

      id = R.id.textViewLabelUnderAmount;
      TextView textViewLabelUnderAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelUnderAmount == null) {
        break missingId;
      }

      id = R.id.textViewLabelUnderBuyButton;
      TextView textViewLabelUnderBuyButton = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelUnderBuyButton == null) {
        break missingId;
      }

      // Reached only if all eight views were found; a root that is not a ScrollView then fails
      // this cast with ClassCastException.
      return new FragmentTabTopupHPayBinding((ScrollView) rootView, buttonBuy, editTextAmount,
          layoutHasMonCashAccount, progressBar, progressLayout, textViewHTG,
          textViewLabelUnderAmount, textViewLabelUnderBuyButton);
    }
    // Example: with textViewHTG absent, id is R.id.textViewHTG and getResourceName yields a
    // package:id/textViewHTG name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
