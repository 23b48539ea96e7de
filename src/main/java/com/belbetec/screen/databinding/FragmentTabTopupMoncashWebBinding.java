/*
 * Binds the fragment_tab_topup_moncash_web layout to eight typed child fields under a ScrollView
 * root: a buy button, an amount input, a ConstraintLayout section, a Lottie progress view, a
 * FrameLayout, a CurrencyView and two text views. inflate produces the view tree and delegates to
 * bind. bind checks the eight child ids in declaration order and builds the binding only when all
 * exist; otherwise it throws with the first missing id's resource name. The field set matches
 * FragmentTabTopupHPayBinding except that textViewHTG is a CurrencyView here.
 */
package com.belbetec.screen.databinding;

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
import com.belbetec.playerapp.base.view.compose.currency.CurrencyView;
import com.belbetec.screen.R;

public final class FragmentTabTopupMoncashWebBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton buttonBuy;

  @NonNull
  public final AppCompatEditText editTextAmount;

  @NonNull
  public final ConstraintLayout layoutHasMonCashAccount;

  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final FrameLayout progressLayout;

  /**
   * This field is a CurrencyView, so the layout element with this id must be a CurrencyView for
   * bind to succeed.
   */
  @NonNull
  public final CurrencyView textViewHTG;

  @NonNull
  public final TextView textViewLabelUnderAmount;

  @NonNull
  public final TextView textViewLabelUnderBuyButton;

  /**
   * Private and reached only from bind, so no binding exists with a null field.
   */
  private FragmentTabTopupMoncashWebBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton buttonBuy, @NonNull AppCompatEditText editTextAmount,
      @NonNull ConstraintLayout layoutHasMonCashAccount, @NonNull LottieAnimationView progressBar,
      @NonNull FrameLayout progressLayout, @NonNull CurrencyView textViewHTG,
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
  public static FragmentTabTopupMoncashWebBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root carries no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabTopupMoncashWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself, which bind casts to
    // ScrollView; attaching is done by addView below.
    View root = inflater.inflate(R.layout.fragment_tab_topup_moncash_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabTopupMoncashWebBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Every null lookup breaks out to the throw; success leaves through the return at the end of
    // the block.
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
      // The lookup's type is inferred, so an element of another class under this id fails with
      // ClassCastException, not with the missing-view message.
      CurrencyView textViewHTG = ViewBindings.findChildViewById(rootView, id);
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

      return new FragmentTabTopupMoncashWebBinding((ScrollView) rootView, buttonBuy, editTextAmount,
          layoutHasMonCashAccount, progressBar, progressLayout, textViewHTG,
          textViewLabelUnderAmount, textViewLabelUnderBuyButton);
    }
    // For example, a layout lacking both progressLayout and textViewHTG reports only
    // progressLayout, because lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
