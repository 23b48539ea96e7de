/*
 * Maps the layout fragment_transaction_details_promotional to typed references for its
 * ConstraintLayout root and fifteen child views, among them ImageViews, LinearLayout containers
 * and a CurrencyView. The two inflate overloads inflate that layout and end in bind, and bind can
 * also be called on a root inflated elsewhere. bind finds each child by ID in a fixed order and
 * stops with an exception at the first absent one. A binding object therefore exists only when all
 * fifteen views were found, and its final fields keep those references for its lifetime.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.playerapp.base.view.compose.currency.CurrencyView;
import com.belbetec.screen.R;

public final class FragmentTransactionDetailsPromotionalBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind fills it by casting the root it receives to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * imageViewCurrency is a CurrencyView while imageViewCurrency2 is a plain ImageView; each layout
   * element must match its declared class, or assigning the lookup in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CurrencyView imageViewCurrency;

  @NonNull
  public final ImageView imageViewCurrency2;

  @NonNull
  public final ImageView imageViewPhone;

  @NonNull
  public final TextView mPaymentDescription;

  @NonNull
  public final ImageView mPaymentLogo;

  @NonNull
  public final TextView mPaymentState;

  /**
   * The three LinearLayout fields need LinearLayout (or subclass) elements in the layout for the
   * same reason.
   */
  @NonNull
  public final LinearLayout paymentContainerDate;

  @NonNull
  public final LinearLayout paymentContainerLogo;

  @NonNull
  public final TextView textViewAmount;

  @NonNull
  public final TextView textViewAvailableToPlayAmount;

  @NonNull
  public final TextView textViewAvailableToPlayLabel;

  @NonNull
  public final TextView textViewPhoneNumber;

  @NonNull
  public final TextView textViewUserName;

  @NonNull
  public final LinearLayout withdrawalDescription;

  /**
   * Private, so the only way to obtain an instance is bind, after it has checked all fifteen views
   * for null.
   */
  private FragmentTransactionDetailsPromotionalBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull CurrencyView imageViewCurrency,
      @NonNull ImageView imageViewCurrency2, @NonNull ImageView imageViewPhone,
      @NonNull TextView mPaymentDescription, @NonNull ImageView mPaymentLogo,
      @NonNull TextView mPaymentState, @NonNull LinearLayout paymentContainerDate,
      @NonNull LinearLayout paymentContainerLogo, @NonNull TextView textViewAmount,
      @NonNull TextView textViewAvailableToPlayAmount,
      @NonNull TextView textViewAvailableToPlayLabel, @NonNull TextView textViewPhoneNumber,
      @NonNull TextView textViewUserName, @NonNull LinearLayout withdrawalDescription) {
    this.rootView = rootView;
    this.divider = divider;
    this.imageViewCurrency = imageViewCurrency;
    this.imageViewCurrency2 = imageViewCurrency2;
    this.imageViewPhone = imageViewPhone;
    this.mPaymentDescription = mPaymentDescription;
    this.mPaymentLogo = mPaymentLogo;
    this.mPaymentState = mPaymentState;
    this.paymentContainerDate = paymentContainerDate;
    this.paymentContainerLogo = paymentContainerLogo;
    this.textViewAmount = textViewAmount;
    this.textViewAvailableToPlayAmount = textViewAvailableToPlayAmount;
    this.textViewAvailableToPlayLabel = textViewAvailableToPlayLabel;
    this.textViewPhoneNumber = textViewPhoneNumber;
    this.textViewUserName = textViewUserName;
    this.withdrawalDescription = withdrawalDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so nothing is attached and the root's layout_ attributes have no parent to
   * apply to.
   */
  @NonNull
  public static FragmentTransactionDetailsPromotionalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionDetailsPromotionalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose: with true, LayoutInflater would return the parent rather
    // than the layout root that bind needs, while passing parent still shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_transaction_details_promotional, parent, false);
    // Attaching requires a non-null parent, because addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so a missing view throws while the root stays added to
    // parent.
    return bind(root);
  }

  /**
   * Works on a root inflated from this layout or any layout with the same IDs and classes; the
   * root itself must be a ConstraintLayout.
   */
  @NonNull
  public static FragmentTransactionDetailsPromotionalBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    // Every break leaves id at the ID whose lookup just returned null; the only other exit is the
    // return after the fifteenth lookup.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // For example, with imageViewCurrency and textViewUserName both absent, divider is found,
      // the break fires here, and only imageViewCurrency is named in the error.
      id = R.id.imageViewCurrency;
      CurrencyView imageViewCurrency = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCurrency == null) {
        break missingId;
      }

      id = R.id.imageViewCurrency2;
      ImageView imageViewCurrency2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCurrency2 == null) {
        break missingId;
      }

      id = R.id.imageViewPhone;
      ImageView imageViewPhone = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPhone == null) {
        break missingId;
      }

      id = R.id.mPaymentDescription;
      TextView mPaymentDescription = ViewBindings.findChildViewById(rootView, id);
      if (mPaymentDescription == null) {
        break missingId;
      }

      id = R.id.mPaymentLogo;
      ImageView mPaymentLogo = ViewBindings.findChildViewById(rootView, id);
      if (mPaymentLogo == null) {
        break missingId;
      }

      id = R.id.mPaymentState;
      TextView mPaymentState = ViewBindings.findChildViewById(rootView, id);
      if (mPaymentState == null) {
        break missingId;
      }

      id = R.id.paymentContainerDate;
      LinearLayout paymentContainerDate = ViewBindings.findChildViewById(rootView, id);
      if (paymentContainerDate == null) {
        break missingId;
      }

      id = R.id.paymentContainerLogo;
      LinearLayout paymentContainerLogo = ViewBindings.findChildViewById(rootView, id);
      if (paymentContainerLogo == null) {
        break missingId;
      }

      id = R.id.textViewAmount;
      TextView textViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmount == null) {
        break missingId;
      }

      id = R.id.textViewAvailableToPlayAmount;
      TextView textViewAvailableToPlayAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAvailableToPlayAmount == null) {
        break missingId;
      }

      id = R.id.textViewAvailableToPlayLabel;
      TextView textViewAvailableToPlayLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewAvailableToPlayLabel == null) {
        break missingId;
      }

      id = R.id.textViewPhoneNumber;
      TextView textViewPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhoneNumber == null) {
        break missingId;
      }

      id = R.id.textViewUserName;
      TextView textViewUserName = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserName == null) {
        break missingId;
      }

      // Last of the fifteen lookups; past this check every local view is non-null.
      id = R.id.withdrawalDescription;
      LinearLayout withdrawalDescription = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalDescription == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast, or ClassCastException is thrown after
      // all lookups succeeded.
      return new FragmentTransactionDetailsPromotionalBinding((ConstraintLayout) rootView, divider,
          imageViewCurrency, imageViewCurrency2, imageViewPhone, mPaymentDescription, mPaymentLogo,
          mPaymentState, paymentContainerDate, paymentContainerLogo, textViewAmount,
          textViewAvailableToPlayAmount, textViewAvailableToPlayLabel, textViewPhoneNumber,
          textViewUserName, withdrawalDescription);
    }
    // getResourceName turns the int ID into a name of the form package:id/withdrawalDescription
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
