/*
 * Gives typed access to the views of the layout for entering a temporary PIN while recovering a
 * forgotten one: a proceed button, a PIN entry field and an error text. Both inflate overloads
 * create the layout and then pass its root to bind, which finds each child by id and builds the
 * instance. If any child is absent, bind throws rather than return a partly filled binding.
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

import com.belbetec.auth.view.PinEntryEditText;

import com.belbetec.androidapp.R;

public final class FragmentForgotPinEnterTempPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonProceed;

  @NonNull
  public final PinEntryEditText editTextPinEntry;

  @NonNull
  public final TextView textViewErrorMessage;

  /**
   * Only bind calls this, so a constructed binding has no null fields.
   */
  private FragmentForgotPinEnterTempPinBinding(@NonNull LinearLayout rootView,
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
  public static FragmentForgotPinEnterTempPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPinEnterTempPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching is left to the explicit addView,
    // which would throw if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_forgot_pin_enter_temp_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPinEnterTempPinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // The block is left with break on the first lookup that returns null, and id then still holds
    // that view's id. For example, if editTextPinEntry is absent, the message names
    // editTextPinEntry and textViewErrorMessage is never looked up.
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

      // A root that is not a LinearLayout makes this cast throw a ClassCastException.
      return new FragmentForgotPinEnterTempPinBinding((LinearLayout) rootView, buttonProceed,
          editTextPinEntry, textViewErrorMessage);
    }
    // getResourceName gives the full package:id/name form, which identifies the absent entry
    // exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
