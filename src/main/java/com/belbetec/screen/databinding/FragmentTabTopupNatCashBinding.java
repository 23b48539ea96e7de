/*
 * Binds the fragment_tab_topup_nat_cash layout, rooted at a ScrollView, to eleven typed child
 * views: buttonAddNatCash and buttonBuy, editTextAmount and editTextPin, two ConstraintLayout
 * sections, a Lottie progress view and four text views. Both inflate overloads inflate the layout
 * and delegate to bind. bind resolves the child ids in declaration order, then either builds the
 * binding through the private constructor or throws naming the first missing id. Its fields follow
 * the same shape as FragmentTabTopupMoncashBinding, with the NatCash-named views in place of the
 * MonCash ones.
 */
package com.belbetec.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belbetec.screen.R;

public final class FragmentTabTopupNatCashBinding implements ViewBinding {
  /**
   * getRoot returns this as a ScrollView; the cast in bind requires the layout's top element to be
   * one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton buttonAddNatCash;

  @NonNull
  public final AppCompatButton buttonBuy;

  @NonNull
  public final EditText editTextAmount;

  @NonNull
  public final EditText editTextPin;

  /**
   * layoutHasNatCashAccount and layoutNoNatCashAccount are both mandatory for bind, so the layout
   * must declare each of them.
   */
  @NonNull
  public final ConstraintLayout layoutHasNatCashAccount;

  @NonNull
  public final ConstraintLayout layoutNoNatCashAccount;

  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final TextView textViewLabelUnderAmount;

  @NonNull
  public final TextView textViewLabelUnderBuyButton;

  @NonNull
  public final TextView textViewLabelUnderPin;

  @NonNull
  public final TextView textViewNoNatCash;

  /**
   * Parameters arrive positionally from bind in declaration order; several share a type, so a
   * reordered call would compile but assign views to the wrong fields.
   */
  private FragmentTabTopupNatCashBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton buttonAddNatCash, @NonNull AppCompatButton buttonBuy,
      @NonNull EditText editTextAmount, @NonNull EditText editTextPin,
      @NonNull ConstraintLayout layoutHasNatCashAccount,
      @NonNull ConstraintLayout layoutNoNatCashAccount, @NonNull LottieAnimationView progressBar,
      @NonNull TextView textViewLabelUnderAmount, @NonNull TextView textViewLabelUnderBuyButton,
      @NonNull TextView textViewLabelUnderPin, @NonNull TextView textViewNoNatCash) {
    this.rootView = rootView;
    this.buttonAddNatCash = buttonAddNatCash;
    this.buttonBuy = buttonBuy;
    this.editTextAmount = editTextAmount;
    this.editTextPin = editTextPin;
    this.layoutHasNatCashAccount = layoutHasNatCashAccount;
    this.layoutNoNatCashAccount = layoutNoNatCashAccount;
    this.progressBar = progressBar;
    this.textViewLabelUnderAmount = textViewLabelUnderAmount;
    this.textViewLabelUnderBuyButton = textViewLabelUnderBuyButton;
    this.textViewLabelUnderPin = textViewLabelUnderPin;
    this.textViewNoNatCash = textViewNoNatCash;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabTopupNatCashBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabTopupNatCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // while still returning the root, not the parent, to bind.
    View root = inflater.inflate(R.layout.fragment_tab_topup_nat_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabTopupNatCashBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Eleven lookups run in sequence; the first null breaks to the throw and later ids are never
    // checked.
    missingId: {
      id = R.id.buttonAddNatCash;
      AppCompatButton buttonAddNatCash = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddNatCash == null) {
        break missingId;
      }

      id = R.id.buttonBuy;
      AppCompatButton buttonBuy = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuy == null) {
        break missingId;
      }

      id = R.id.editTextAmount;
      EditText editTextAmount = ViewBindings.findChildViewById(rootView, id);
      if (editTextAmount == null) {
        break missingId;
      }

      id = R.id.editTextPin;
      // editTextPin is bound as a plain EditText, so any EditText subclass in the layout is
      // accepted.
      EditText editTextPin = ViewBindings.findChildViewById(rootView, id);
      if (editTextPin == null) {
        break missingId;
      }

      id = R.id.layoutHasNatCashAccount;
      ConstraintLayout layoutHasNatCashAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutHasNatCashAccount == null) {
        break missingId;
      }

      id = R.id.layoutNoNatCashAccount;
      ConstraintLayout layoutNoNatCashAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoNatCashAccount == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.textViewLabelUnderPin;
      TextView textViewLabelUnderPin = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelUnderPin == null) {
        break missingId;
      }

      id = R.id.textViewNoNatCash;
      TextView textViewNoNatCash = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoNatCash == null) {
        break missingId;
      }

      // Reached only with all eleven children found; the ScrollView cast is the last check that
      // can fail.
      return new FragmentTabTopupNatCashBinding((ScrollView) rootView, buttonAddNatCash, buttonBuy,
          editTextAmount, editTextPin, layoutHasNatCashAccount, layoutNoNatCashAccount, progressBar,
          textViewLabelUnderAmount, textViewLabelUnderBuyButton, textViewLabelUnderPin,
          textViewNoNatCash);
    }
    // Turns the failed id into its full resource name, e.g. one ending in id/buttonAddNatCash when
    // the very first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
