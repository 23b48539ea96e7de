/*
 * Binds the fragment_tab_topup_h_pay layout, whose root is a ScrollView, to eight typed child
 * fields: a buy button, an amount input, a ConstraintLayout section, a Lottie animation view, a
 * FrameLayout and three text views. inflate builds the view tree and delegates to bind. bind
 * resolves every id against the root in declaration order and constructs the binding only if all
 * eight are present. The resulting object holds only references and does no work of its own, so
 * callers drive the screen through the public fields after installing getRoot.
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
import com.belbetec.screen.R;

public final class FragmentTabTopupHPayBinding implements ViewBinding {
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

  @NonNull
  public final TextView textViewHTG;

  @NonNull
  public final TextView textViewLabelUnderAmount;

  @NonNull
  public final TextView textViewLabelUnderBuyButton;

  /**
   * Only bind calls this, after each argument has been checked for null, so the fields can be
   * final and annotated NonNull.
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
    // For callers that attach the root themselves; with no parent there are no parent-generated
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabTopupHPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params; the third
    // argument stays false, so attaching is left to the branch below.
    View root = inflater.inflate(R.layout.fragment_tab_topup_h_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabTopupHPayBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block to the throw; on success the final return leaves
    // it, so the code after the block runs only on failure.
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
      // textViewHTG is a plain TextView in this layout, so the id must resolve to a TextView or a
      // subclass.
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

      return new FragmentTabTopupHPayBinding((ScrollView) rootView, buttonBuy, editTextAmount,
          layoutHasMonCashAccount, progressBar, progressLayout, textViewHTG,
          textViewLabelUnderAmount, textViewLabelUnderBuyButton);
    }
    // getResourceName turns the numeric id into its full resource name so the message names the
    // view, e.g. one ending in id/progressLayout if that view is absent while the four before it
    // exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
