/*
 * Binds the layout for entering a new PIN after a forgotten PIN. inflate builds the view tree, and
 * bind finds the proceed button, PIN entry field and error label inside it. The private
 * constructor stores them in final fields for callers. If a lookup fails, bind throws
 * NullPointerException naming the first missing id.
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
import com.belbetec.auth.view.PinEntryEditText;

public final class FragmentForgotPinEnterNewPinBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonProceed;

  @NonNull
  public final PinEntryEditText editTextPinEntry;

  @NonNull
  public final TextView textViewErrorMessage;

  private FragmentForgotPinEnterNewPinBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonProceed, @NonNull PinEntryEditText editTextPinEntry,
      @NonNull TextView textViewErrorMessage) {
    this.rootView = rootView;
    this.buttonProceed = buttonProceed;
    this.editTextPinEntry = editTextPinEntry;
    this.textViewErrorMessage = textViewErrorMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPinEnterNewPinBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPinEnterNewPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout's own root, which bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_forgot_pin_enter_new_pin, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPinEnterNewPinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Lookups follow field order. If buttonProceed exists but editTextPinEntry does not, id still
    // refers to editTextPinEntry at the break, and the error label is never searched.
    missingId: {
      id = R.id.buttonProceed;
      AppCompatButton buttonProceed = ViewBindings.findChildViewById(rootView, id);
      if (buttonProceed == null) {
        break missingId;
      }

      id = R.id.editTextPinEntry;
      PinEntryEditText editTextPinEntry = ViewBindings.findChildViewById(rootView, id);
      if (editTextPinEntry == null) {
        break missingId;
      }

      id = R.id.textViewErrorMessage;
      TextView textViewErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewErrorMessage == null) {
        break missingId;
      }

      return new FragmentForgotPinEnterNewPinBinding((LinearLayout) rootView, buttonProceed,
          editTextPinEntry, textViewErrorMessage);
    }
    // This is reached only through a break. getResourceName gives the "package:id/name" form used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
