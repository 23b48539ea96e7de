/*
 * Binds the reset-PIN layout. inflate builds the view tree from the layout resource, and bind
 * finds the proceed button, PIN entry field, error label and toolbar. These are stored in final
 * fields, so a binding always points at the same widgets. If any lookup fails, bind throws
 * NullPointerException naming the first missing view.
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
import com.belbetec.common.databinding.ToolbarSimpleBinding;

public final class ActivityResetPinBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so a layout whose top element is another type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonProceed;

  @NonNull
  public final PinEntryEditText editTextPinEntry;

  @NonNull
  public final TextView textViewErrorMessage;

  /**
   * The toolbar is an included layout, so it is held as its own nested binding.
   */
  @NonNull
  public final ToolbarSimpleBinding toolbar;

  private ActivityResetPinBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonProceed, @NonNull PinEntryEditText editTextPinEntry,
      @NonNull TextView textViewErrorMessage, @NonNull ToolbarSimpleBinding toolbar) {
    this.rootView = rootView;
    this.buttonProceed = buttonProceed;
    this.editTextPinEntry = editTextPinEntry;
    this.textViewErrorMessage = textViewErrorMessage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPinBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout's own root rather than the
    // parent. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_reset_pin, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Lookups run in field order. For example, if buttonProceed is found but editTextPinEntry is
    // not, id still refers to editTextPinEntry at the break, the message names it, and the error
    // label and toolbar are never searched.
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

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The lookup above finds only the toolbar's root view. Its inner views are resolved by the
      // nested binding.
      ToolbarSimpleBinding binding_toolbar = ToolbarSimpleBinding.bind(toolbar);

      return new ActivityResetPinBinding((LinearLayout) rootView, buttonProceed, editTextPinEntry,
          textViewErrorMessage, binding_toolbar);
    }
    // This is reached only through a break. getResourceName gives the "package:id/name" form of
    // the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
