/*
 * Holds typed references to the fifteen required views of the
 * fragment_transaction_details_promotional layout, found once and kept in final fields. Either
 * inflate overload inflates the layout and passes the new root to bind. bind searches the tree for
 * each ID in alphabetical order of name and returns a fully populated object, or throws for the
 * first ID it cannot find. Several of the bound views are LinearLayout containers rather than leaf
 * views.
 */
package com.belbetec.androidapp.databinding;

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

import com.belbetec.androidapp.R;

public final class FragmentTransactionDetailsPromotionalBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot; it is the very view passed to bind, after the cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageViewCurrency;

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
   * Several parameters share the TextView or ImageView type, so swapping two arguments in the call
   * in bind would still compile yet store the wrong views. The call, this list and the assignments
   * below all follow the lookup order.
   */
  private FragmentTransactionDetailsPromotionalBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageView imageViewCurrency,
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

  @NonNull
  public static FragmentTransactionDetailsPromotionalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so the root's layout_
    // attributes in the XML are not applied and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionDetailsPromotionalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_transaction_details_promotional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as it contains every ID below. Since the
   * search stops at the first absent ID, one call reports at most one missing view.
   */
  @NonNull
  public static FragmentTransactionDetailsPromotionalBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // For example, with the first nine views present and textViewAmount absent, the tenth lookup
    // breaks here and the message names textViewAmount, whatever the state of the five views after
    // it.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageViewCurrency;
      // findChildViewById returns its generic result cast to the declared type, so a view with
      // this ID but of an unrelated class throws ClassCastException here instead of producing the
      // missing-view message.
      ImageView imageViewCurrency = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.withdrawalDescription;
      LinearLayout withdrawalDescription = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalDescription == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed, so no field of the new object is null; the
      // root must be a ConstraintLayout for this cast to pass.
      return new FragmentTransactionDetailsPromotionalBinding((ConstraintLayout) rootView, divider,
          imageViewCurrency, imageViewCurrency2, imageViewPhone, mPaymentDescription, mPaymentLogo,
          mPaymentState, paymentContainerDate, paymentContainerLogo, textViewAmount,
          textViewAvailableToPlayAmount, textViewAvailableToPlayLabel, textViewPhoneNumber,
          textViewUserName, withdrawalDescription);
    }
    // getResourceName turns the numeric ID into its package:type/name string, so the message shows
    // a readable name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
