/*
 * Binds the transfer PIN confirmation layout's currency icon and four text views to typed fields.
 * Both inflate overloads inflate the layout detached, attach by hand when asked, and delegate to
 * bind. bind looks up each child in a fixed order and returns a binding only when all five exist;
 * otherwise it throws with the first missing view's resource name. The root is cast to
 * ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.androidapp.R;

public final class FragmentPinDialogConfirmTransferBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewCurrency;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textViewAmount;

  @NonNull
  public final TextView textViewPhoneSubtitle;

  @NonNull
  public final TextView textViewReceiverName;

  /**
   * Private; bind calls it only after every lookup has returned a view, so no field is ever null.
   */
  private FragmentPinDialogConfirmTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewCurrency, @NonNull TextView textView2,
      @NonNull TextView textViewAmount, @NonNull TextView textViewPhoneSubtitle,
      @NonNull TextView textViewReceiverName) {
    this.rootView = rootView;
    this.imageViewCurrency = imageViewCurrency;
    this.textView2 = textView2;
    this.textViewAmount = textViewAmount;
    this.textViewPhoneSubtitle = textViewPhoneSubtitle;
    this.textViewReceiverName = textViewReceiverName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinDialogConfirmTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinDialogConfirmTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the layout itself is returned; with attachToParent true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_pin_dialog_confirm_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinDialogConfirmTransferBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Lookups stop at the first null: if imageViewCurrency is absent, for example, none of the
    // four text views is searched for and the message names imageViewCurrency.
    missingId: {
      ImageView imageViewCurrency = ViewBindings.findChildViewById(rootView, id = R.id.imageViewCurrency);
      if (imageViewCurrency == null) {
        break missingId;
      }

      TextView textView2 = ViewBindings.findChildViewById(rootView, id = R.id.textView2);
      if (textView2 == null) {
        break missingId;
      }

      TextView textViewAmount = ViewBindings.findChildViewById(rootView, id = R.id.textViewAmount);
      if (textViewAmount == null) {
        break missingId;
      }

      TextView textViewPhoneSubtitle = ViewBindings.findChildViewById(rootView, id = R.id.textViewPhoneSubtitle);
      if (textViewPhoneSubtitle == null) {
        break missingId;
      }

      TextView textViewReceiverName = ViewBindings.findChildViewById(rootView, id = R.id.textViewReceiverName);
      if (textViewReceiverName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's root is not a ConstraintLayout;
      // the child lookups do not check it.
      return new FragmentPinDialogConfirmTransferBinding((ConstraintLayout) rootView,
          imageViewCurrency, textView2, textViewAmount, textViewPhoneSubtitle, textViewReceiverName);
    }
    // Only reached through a break, with id on the missing view; getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
