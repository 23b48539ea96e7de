/*
 * Binds five views of the fragment_sign_in_otp layout under a LinearLayout root: an
 * AppCompatButton, three TextViews and a PinEntryEditText. The inflate overloads produce a view
 * tree and hand it to bind, which resolves each id once. Every field is final, so the binding
 * keeps those exact view instances for its lifetime.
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

public final class FragmentSignInOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonProceed;

  /**
   * Declared as a TextView, not a button type, so only TextView methods are available on it
   * without a cast.
   */
  @NonNull
  public final TextView buttonResend;

  @NonNull
  public final PinEntryEditText editTextPinEntry;

  @NonNull
  public final TextView textViewErrorMessage;

  @NonNull
  public final TextView textViewLabelV;

  private FragmentSignInOtpBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonProceed, @NonNull TextView buttonResend,
      @NonNull PinEntryEditText editTextPinEntry, @NonNull TextView textViewErrorMessage,
      @NonNull TextView textViewLabelV) {
    this.rootView = rootView;
    this.buttonProceed = buttonProceed;
    this.buttonResend = buttonResend;
    this.editTextPinEntry = editTextPinEntry;
    this.textViewErrorMessage = textViewErrorMessage;
    this.textViewLabelV = textViewLabelV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent while keeping attachToRoot false yields layout params for that
    // parent without adding the view. addView below does the adding only on request and needs
    // parent non-null then.
    View root = inflater.inflate(R.layout.fragment_sign_in_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInOtpBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    missingId: {
      // Lookups follow field order and stop at the first miss; if buttonResend and textViewLabelV
      // were both absent, the exception would name buttonResend.
      id = R.id.buttonProceed;
      AppCompatButton buttonProceed = ViewBindings.findChildViewById(rootView, id);
      if (buttonProceed == null) {
        break missingId;
      }

      id = R.id.buttonResend;
      TextView buttonResend = ViewBindings.findChildViewById(rootView, id);
      if (buttonResend == null) {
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

      id = R.id.textViewLabelV;
      TextView textViewLabelV = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelV == null) {
        break missingId;
      }

      // The cast requires a LinearLayout as the layout's top element, or it throws
      // ClassCastException.
      return new FragmentSignInOtpBinding((LinearLayout) rootView, buttonProceed, buttonResend,
          editTextPinEntry, textViewErrorMessage, textViewLabelV);
    }
    // Reached only via break, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
