/*
 * Binds the sign-in one-time-code layout's proceed button, resend text, PIN entry field and error
 * text to typed fields. Both inflate overloads inflate the layout detached, attach it by hand when
 * asked, and delegate to bind. bind looks up the four children in a fixed order and returns a
 * binding only when all exist; otherwise it throws with the first missing view's resource name.
 * The root is cast to LinearLayout.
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

public final class FragmentSignInOtpBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonProceed;

  /**
   * Declared as a TextView although its name says button; bind types the lookup to match this
   * field.
   */
  @NonNull
  public final TextView buttonResend;

  @NonNull
  public final PinEntryEditText editTextPinEntry;

  @NonNull
  public final TextView textViewErrorMessage;

  /**
   * Private; bind calls it only after all four lookups succeed, so every field is non-null.
   */
  private FragmentSignInOtpBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonProceed, @NonNull TextView buttonResend,
      @NonNull PinEntryEditText editTextPinEntry, @NonNull TextView textViewErrorMessage) {
    this.rootView = rootView;
    this.buttonProceed = buttonProceed;
    this.buttonResend = buttonResend;
    this.editTextPinEntry = editTextPinEntry;
    this.textViewErrorMessage = textViewErrorMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout itself is returned; with attachToParent true a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_sign_in_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInOtpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // A null lookup breaks out at once: if buttonProceed is absent, for example, the remaining
    // three are never searched for and the message names buttonProceed.
    missingId: {
      AppCompatButton buttonProceed = ViewBindings.findChildViewById(rootView, id = R.id.buttonProceed);
      if (buttonProceed == null) {
        break missingId;
      }

      TextView buttonResend = ViewBindings.findChildViewById(rootView, id = R.id.buttonResend);
      if (buttonResend == null) {
        break missingId;
      }

      PinEntryEditText editTextPinEntry = ViewBindings.findChildViewById(rootView, id = R.id.editTextPinEntry);
      if (editTextPinEntry == null) {
        break missingId;
      }

      TextView textViewErrorMessage = ViewBindings.findChildViewById(rootView, id = R.id.textViewErrorMessage);
      if (textViewErrorMessage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout; none
      // of the lookups checks the root's own type.
      return new FragmentSignInOtpBinding((LinearLayout) rootView, buttonProceed, buttonResend,
          editTextPinEntry, textViewErrorMessage);
    }
    // Reached only through a break, with id on the missing view; getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
