/*
 * Gives typed access to a PIN entry layout with a LinearLayout root holding an AppCompatButton, a
 * PinEntryEditText and two TextViews bound as textViewErrorMessage and textViewPhoneNumber.
 * inflate creates the layout from its resource and hands the root to bind. bind finds the four
 * children by id in field order and returns a complete binding, or throws naming the first id not
 * found.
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

public final class FragmentSignUpPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonProceed;

  /**
   * Typed as PinEntryEditText, so its own methods are reachable without a cast.
   */
  @NonNull
  public final PinEntryEditText editTextPinEntry;

  @NonNull
  public final TextView textViewErrorMessage;

  @NonNull
  public final TextView textViewPhoneNumber;

  private FragmentSignUpPinBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonProceed, @NonNull PinEntryEditText editTextPinEntry,
      @NonNull TextView textViewErrorMessage, @NonNull TextView textViewPhoneNumber) {
    this.rootView = rootView;
    this.buttonProceed = buttonProceed;
    this.editTextPinEntry = editTextPinEntry;
    this.textViewErrorMessage = textViewErrorMessage;
    this.textViewPhoneNumber = textViewPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root rather than the parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.fragment_sign_up_pin, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpPinBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      // Checked first. If buttonProceed and textViewPhoneNumber are both missing, only
      // buttonProceed is reported.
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

      // The last lookup, so it is checked only after the other three were found.
      id = R.id.textViewPhoneNumber;
      TextView textViewPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhoneNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new FragmentSignUpPinBinding((LinearLayout) rootView, buttonProceed, editTextPinEntry,
          textViewErrorMessage, textViewPhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With textViewPhoneNumber missing, getResourceName makes the message end in
    // id/textViewPhoneNumber.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
