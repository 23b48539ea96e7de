/*
 * Binds the sign-up PIN layout: inflate builds the tree from R.layout.fragment_sign_up_pin, and
 * bind finds the proceed button, the PinEntryEditText and the error-message text view under the
 * root. The binding is created only once all three are found, and getRoot returns the LinearLayout
 * that holds them.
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

public final class FragmentSignUpPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonProceed;

  @NonNull
  public final PinEntryEditText editTextPinEntry;

  @NonNull
  public final TextView textViewErrorMessage;

  private FragmentSignUpPinBinding(@NonNull LinearLayout rootView,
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
  public static FragmentSignUpPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params; the caller attaches it later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added by addView instead, so the
    // return value is always the layout root. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sign_up_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpPinBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, control leaves the block and skips the constructor. For example, a
    // missing textViewErrorMessage reaches the throw with id equal to R.id.textViewErrorMessage.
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

      // The layout root must be a LinearLayout for this cast to pass.
      return new FragmentSignUpPinBinding((LinearLayout) rootView, buttonProceed, editTextPinEntry,
          textViewErrorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
