/*
 * Binds the layout fragment_transaction_details_transfer to typed references for its
 * ConstraintLayout root and fourteen child views, including a Lottie animation view, ImageViews,
 * LinearLayout containers and a CurrencyView. Both inflate overloads inflate the layout and call
 * bind, which also accepts a root inflated elsewhere. bind resolves the fourteen views by ID in a
 * fixed order and either builds the object or throws at the first one not found. Because the
 * constructor is private and only bind reaches it, every field of a returned binding is non-null.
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

import com.airbnb.lottie.LottieAnimationView;
import com.belbetec.playerapp.base.view.compose.currency.CurrencyView;
import com.belbetec.screen.R;

public final class FragmentTransactionDetailsTransferBinding implements ViewBinding {
  /**
   * Reached through getRoot; bind supplies it by casting its argument to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the child whose R.id constant shares its name; a layout element of
   * another class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final TextView buttonTryAgain;

  @NonNull
  public final View divider;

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

  /**
   * Declared as a LottieAnimationView from the Lottie library, so the element with this ID must be
   * that class or a subclass.
   */
  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final TextView textViewAmount;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final TextView textViewPhoneNumber;

  @NonNull
  public final TextView textViewUserName;

  @NonNull
  public final CurrencyView viewCurrency;

  /**
   * Called only from bind, once all fourteen lookups have returned views.
   */
  private FragmentTransactionDetailsTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonTryAgain, @NonNull View divider, @NonNull ImageView imageViewPhone,
      @NonNull TextView mPaymentDescription, @NonNull ImageView mPaymentLogo,
      @NonNull TextView mPaymentState, @NonNull LinearLayout paymentContainerDate,
      @NonNull LinearLayout paymentContainerLogo, @NonNull LottieAnimationView progressBar,
      @NonNull TextView textViewAmount, @NonNull TextView textViewError,
      @NonNull TextView textViewPhoneNumber, @NonNull TextView textViewUserName,
      @NonNull CurrencyView viewCurrency) {
    this.rootView = rootView;
    this.buttonTryAgain = buttonTryAgain;
    this.divider = divider;
    this.imageViewPhone = imageViewPhone;
    this.mPaymentDescription = mPaymentDescription;
    this.mPaymentLogo = mPaymentLogo;
    this.mPaymentState = mPaymentState;
    this.paymentContainerDate = paymentContainerDate;
    this.paymentContainerLogo = paymentContainerLogo;
    this.progressBar = progressBar;
    this.textViewAmount = textViewAmount;
    this.textViewError = textViewError;
    this.textViewPhoneNumber = textViewPhoneNumber;
    this.textViewUserName = textViewUserName;
    this.viewCurrency = viewCurrency;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and does not attach, so the root's layout_ attributes are not applied against
   * any parent.
   */
  @NonNull
  public static FragmentTransactionDetailsTransferBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionDetailsTransferBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself; with true it would
    // return the parent, and passing parent still gives the root fitting layout params.
    View root = inflater.inflate(R.layout.fragment_transaction_details_transfer, parent, false);
    // parent must be non-null here, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so a failed lookup throws with the root already inside parent.
    return bind(root);
  }

  /**
   * Does not inflate; rootView must be a ConstraintLayout whose descendants carry all fourteen
   * IDs.
   */
  @NonNull
  public static FragmentTransactionDetailsTransferBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    // A break is the only way to the throw below, and it leaves id at the ID that was just looked
    // up; finding all views ends in the return instead.
    missingId: {
      // If buttonTryAgain is absent the block ends at this first lookup, so even other absent
      // views such as viewCurrency go unreported.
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

      id = R.id.progressBar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      // Final lookup; passing this check means all fourteen locals are non-null.
      id = R.id.viewCurrency;
      CurrencyView viewCurrency = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrency == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even though all child
      // lookups succeeded.
      return new FragmentTransactionDetailsTransferBinding((ConstraintLayout) rootView,
          buttonTryAgain, divider, imageViewPhone, mPaymentDescription, mPaymentLogo, mPaymentState,
          paymentContainerDate, paymentContainerLogo, progressBar, textViewAmount, textViewError,
          textViewPhoneNumber, textViewUserName, viewCurrency);
    }
    // Resolves the int ID to a name of the form package:id/viewCurrency so the exception message
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
