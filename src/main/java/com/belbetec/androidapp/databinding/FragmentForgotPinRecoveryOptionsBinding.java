/*
 * Gives typed access to the layout for choosing how to recover a forgotten PIN: a proceed button,
 * an email recovery option view, an SMS recovery option view and an SMS info text. inflate creates
 * the layout, and bind then resolves all four children in turn before building the instance. A
 * layout missing any of them makes bind throw a NullPointerException that names the first missing
 * id. The fields stay fixed after construction, so a rebuilt layout needs a new binding.
 */
package com.belbetec.androidapp.databinding;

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

import com.belbetec.auth.view.RecoveryOptionView;

import com.belbetec.androidapp.R;

public final class FragmentForgotPinRecoveryOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonProceed;

  @NonNull
  public final RecoveryOptionView recoveryViewEmail;

  /**
   * The SMS and email options share the type RecoveryOptionView, so only their ids keep them from
   * being swapped.
   */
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
    // Supplying parent with attach false gives the root proper layout params without adding it
    // twice; the optional addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_forgot_pin_recovery_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPinRecoveryOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Four lookups in field order, with the first null ending the block. If recoveryViewSMS and
    // textViewRecoverySMSInfo are both absent, only recoveryViewSMS is reported.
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

      // Requires a LinearLayout root, since any other root class throws a ClassCastException at
      // this cast.
      return new FragmentForgotPinRecoveryOptionsBinding((LinearLayout) rootView, buttonProceed,
          recoveryViewEmail, recoveryViewSMS, textViewRecoverySMSInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
