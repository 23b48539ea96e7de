/*
 * Binds the views of the fragment_tab_topup_transfer_pam layout to typed fields, so callers reach
 * each child without their own lookups. Callers either use an inflate overload, which inflates the
 * layout and passes its root to bind, or call bind on a root they already inflated. bind looks up
 * each required child by id and stops with a NullPointerException at the first one that is absent.
 * Otherwise it hands every view to the private constructor, so each instance holds all eight views
 * and none of them is null.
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

@SuppressWarnings("all")
public final class FragmentTabTopupTransferPamBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; it is the same object that bind
   * received.
   */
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
   * Despite its name this is a CurrencyView, and the lookup in bind is typed to match, so the
   * layout must declare that class under this id.
   */
  @NonNull
  public final CurrencyView textViewHTG;

  @NonNull
  public final TextView textViewLabelUnderAmount;

  @NonNull
  public final TextView textViewLabelUnderBuyButton;

  private FragmentTabTopupTransferPamBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton buttonBuy, @NonNull AppCompatEditText editTextAmount,
      @NonNull ConstraintLayout layoutHasMonCashAccount,
      @NonNull LottieAnimationView progressBar, @NonNull FrameLayout progressLayout,
      @NonNull CurrencyView textViewHTG, @NonNull TextView textViewLabelUnderAmount,
      @NonNull TextView textViewLabelUnderBuyButton) {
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
  public static FragmentTabTopupTransferPamBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabTopupTransferPamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are resolved against it, but attaching is
    // always false here, so inflate returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_tab_topup_transfer_pam, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation; passing attachToParent true with a null parent
      // throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabTopupTransferPamBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out; its id is reported below.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was missing.
    // For example, if buttonBuy is found but editTextAmount is not, id equals R.id.editTextAmount
    // at the break and the six later views are never searched.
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

      // Reached only when all eight lookups succeed; the cast requires the root passed to bind to
      // be a ScrollView, or it throws ClassCastException.
      return new FragmentTabTopupTransferPamBinding((ScrollView) rootView, buttonBuy,
          editTextAmount, layoutHasMonCashAccount, progressBar, progressLayout, textViewHTG,
          textViewLabelUnderAmount, textViewLabelUnderBuyButton);
    }
    // getResourceName turns the numeric id into a readable name, for example
    // package:id/editTextAmount, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
