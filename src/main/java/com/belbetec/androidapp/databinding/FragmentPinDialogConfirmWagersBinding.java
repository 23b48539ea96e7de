/*
 * Binds the wagers PIN confirmation layout's two currency icons and four text views to typed
 * fields, with the same field set as the ticket confirmation binding but read from its own layout
 * resource. Either inflate overload inflates the layout detached, optionally attaches it, and
 * passes the root to bind. bind finds the six children in a fixed order and builds the binding
 * only when all are present; otherwise it throws naming the first missing id.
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

public final class FragmentPinDialogConfirmWagersBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewCurrency1;

  @NonNull
  public final ImageView imageViewCurrency2;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textViewAmount;

  @NonNull
  public final TextView textViewBalance;

  @NonNull
  public final TextView textViewPhoneSubtitle;

  /**
   * Private and called only from bind after all six views are found, so each public field is
   * non-null for the life of the binding.
   */
  private FragmentPinDialogConfirmWagersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewCurrency1, @NonNull ImageView imageViewCurrency2,
      @NonNull TextView textView2, @NonNull TextView textViewAmount,
      @NonNull TextView textViewBalance, @NonNull TextView textViewPhoneSubtitle) {
    this.rootView = rootView;
    this.imageViewCurrency1 = imageViewCurrency1;
    this.imageViewCurrency2 = imageViewCurrency2;
    this.textView2 = textView2;
    this.textViewAmount = textViewAmount;
    this.textViewBalance = textViewBalance;
    this.textViewPhoneSubtitle = textViewPhoneSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinDialogConfirmWagersBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinDialogConfirmWagersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated layout itself is returned; when attachToParent is true the
    // root is added by hand and parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_pin_dialog_confirm_wagers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinDialogConfirmWagersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Order of lookups decides which id the exception names: with both textViewAmount and
    // textViewPhoneSubtitle missing, for example, only textViewAmount is reported.
    missingId: {
      ImageView imageViewCurrency1 = ViewBindings.findChildViewById(rootView, id = R.id.imageViewCurrency1);
      if (imageViewCurrency1 == null) {
        break missingId;
      }

      ImageView imageViewCurrency2 = ViewBindings.findChildViewById(rootView, id = R.id.imageViewCurrency2);
      if (imageViewCurrency2 == null) {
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

      TextView textViewBalance = ViewBindings.findChildViewById(rootView, id = R.id.textViewBalance);
      if (textViewBalance == null) {
        break missingId;
      }

      TextView textViewPhoneSubtitle = ViewBindings.findChildViewById(rootView, id = R.id.textViewPhoneSubtitle);
      if (textViewPhoneSubtitle == null) {
        break missingId;
      }

      // Cast of the root runs only after all lookups succeed and throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentPinDialogConfirmWagersBinding((ConstraintLayout) rootView,
          imageViewCurrency1, imageViewCurrency2, textView2, textViewAmount, textViewBalance,
          textViewPhoneSubtitle);
    }
    // Only a break reaches here, with id on the failing view; getResourceName gives its readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
