/*
 * Binds the forgot-PIN recovery-options layout: a LinearLayout root holding a proceed button, two
 * RecoveryOptionView entries and an info TextView. Both inflate overloads lead into bind, which
 * looks the four children up by ID and hands them to the private constructor. A binding therefore
 * exists only when every child was found. The public fields are final and point into the same view
 * tree that getRoot returns.
 */
package com.belbetec.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.auth.R;
import com.belbetec.auth.view.RecoveryOptionView;

public final class FragmentForgotPinRecoveryOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonProceed;

  @NonNull
  public final RecoveryOptionView recoveryViewEmail;

  @NonNull
  public final RecoveryOptionView recoveryViewSMS;

  @NonNull
  public final TextView textViewRecoverySMSInfo;

  private FragmentForgotPinRecoveryOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonProceed, @NonNull RecoveryOptionView recoveryViewEmail,
      @NonNull RecoveryOptionView recoveryViewSMS, @NonNull TextView textViewRecoverySMSInfo) {
    this.rootView = rootView;
    this.buttonProceed = buttonProceed;
    this.recoveryViewEmail = recoveryViewEmail;
    this.recoveryViewSMS = recoveryViewSMS;
    this.textViewRecoverySMSInfo = textViewRecoverySMSInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPinRecoveryOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPinRecoveryOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching but still lets it use parent's layout
    // parameters. The one-argument overload passes a null parent and false, so its root has no
    // parent.
    View root = inflater.inflate(R.layout.fragment_forgot_pin_recovery_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPinRecoveryOptionsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The lookups run in field order and stop at the first absent view, leaving its ID in id. For
    // example, if the button and recoveryViewEmail are found but recoveryViewSMS is not,
    // textViewRecoverySMSInfo is never looked up and the message names recoveryViewSMS.
    missingId: {
      id = R.id.buttonProceed;
      AppCompatButton buttonProceed = ViewBindings.findChildViewById(rootView, id);
      if (buttonProceed == null) {
        break missingId;
      }

      id = R.id.recoveryViewEmail;
      RecoveryOptionView recoveryViewEmail = ViewBindings.findChildViewById(rootView, id);
      if (recoveryViewEmail == null) {
        break missingId;
      }

      id = R.id.recoveryViewSMS;
      RecoveryOptionView recoveryViewSMS = ViewBindings.findChildViewById(rootView, id);
      if (recoveryViewSMS == null) {
        break missingId;
      }

      id = R.id.textViewRecoverySMSInfo;
      TextView textViewRecoverySMSInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecoverySMSInfo == null) {
        break missingId;
      }

      // This line is reached only after all four lookups return non-null. The cast requires the
      // layout's root to be a LinearLayout.
      return new FragmentForgotPinRecoveryOptionsBinding((LinearLayout) rootView, buttonProceed,
          recoveryViewEmail, recoveryViewSMS, textViewRecoverySMSInfo);
    }
    // getResourceName turns the numeric ID into a full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
