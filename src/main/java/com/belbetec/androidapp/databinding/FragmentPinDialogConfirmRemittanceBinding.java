/*
 * Binds the remittance PIN confirmation layout's three text views, a description, an amount and
 * the amount's description, to typed fields. inflate produces the root detached, optionally adds
 * it to a parent, and passes it to bind. bind finds the children in a fixed order and either
 * returns a complete binding or throws naming the first missing id. The root is cast to
 * LinearLayout, which must match the layout's actual root type.
 */
package com.belbetec.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.androidapp.R;

public final class FragmentPinDialogConfirmRemittanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fullDescription;

  @NonNull
  public final TextView textViewAmount;

  @NonNull
  public final TextView textViewAmountDescription;

  /**
   * Private; an instance exists only after bind has found all three text views.
   */
  private FragmentPinDialogConfirmRemittanceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fullDescription, @NonNull TextView textViewAmount,
      @NonNull TextView textViewAmountDescription) {
    this.rootView = rootView;
    this.fullDescription = fullDescription;
    this.textViewAmount = textViewAmount;
    this.textViewAmountDescription = textViewAmountDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinDialogConfirmRemittanceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent: no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinDialogConfirmRemittanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated layout itself is returned; attaching happens by hand below,
    // and fails with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_pin_dialog_confirm_remittance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinDialogConfirmRemittanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // A failed lookup breaks out here with id left on that view's id; a missing textViewAmount,
    // for example, skips the lookup of textViewAmountDescription entirely.
    missingId: {
      TextView fullDescription = ViewBindings.findChildViewById(rootView, id = R.id.fullDescription);
      if (fullDescription == null) {
        break missingId;
      }

      TextView textViewAmount = ViewBindings.findChildViewById(rootView, id = R.id.textViewAmount);
      if (textViewAmount == null) {
        break missingId;
      }

      TextView textViewAmountDescription = ViewBindings.findChildViewById(rootView, id = R.id.textViewAmountDescription);
      if (textViewAmountDescription == null) {
        break missingId;
      }

      return new FragmentPinDialogConfirmRemittanceBinding((LinearLayout) rootView, fullDescription,
          textViewAmount, textViewAmountDescription);
    }
    // Converts the numeric id to its resource name so the message identifies the view rather than
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
