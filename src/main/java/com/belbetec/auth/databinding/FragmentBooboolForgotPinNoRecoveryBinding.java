/*
 * Binds a forgotten-PIN layout that has a single proceed button. inflate builds the view tree, and
 * bind finds the button and wraps it with the root, throwing NullPointerException naming the id if
 * the button is missing.
 */
package com.belbetec.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.auth.R;

public final class FragmentBooboolForgotPinNoRecoveryBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonProceed;

  private FragmentBooboolForgotPinNoRecoveryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonProceed) {
    this.rootView = rootView;
    this.buttonProceed = buttonProceed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBooboolForgotPinNoRecoveryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root receives no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBooboolForgotPinNoRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root, not the parent, reaches bind. Attaching
    // happens below.
    View root = inflater.inflate(R.layout.fragment_boobool_forgot_pin_no_recovery, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBooboolForgotPinNoRecoveryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // There is only one lookup, so a break always means buttonProceed is missing.
    missingId: {
      id = R.id.buttonProceed;
      AppCompatButton buttonProceed = ViewBindings.findChildViewById(rootView, id);
      if (buttonProceed == null) {
        break missingId;
      }

      return new FragmentBooboolForgotPinNoRecoveryBinding((LinearLayout) rootView, buttonProceed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
