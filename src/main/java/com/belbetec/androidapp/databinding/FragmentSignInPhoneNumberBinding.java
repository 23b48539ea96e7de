/*
 * Binds the sign-in phone-number layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_sign_in_phone_number, can add it to a parent, and passes the layout root to
 * bind. bind looks up five child views by id and hands them, with the root, to the private
 * constructor. A binding is built only when every lookup succeeds, so each public field holds a
 * view from the same tree that getRoot returns.
 */
package com.belbetec.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.auth.view.CustomRelativeLayout;
import app.view.phone.MobilePhoneEditText;

import com.belbetec.androidapp.R;

public final class FragmentSignInPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  public final AppCompatButton buttonProceed;

  public final AppCompatButton buttonSignUp;

  public final MobilePhoneEditText editTextPhoneNumber;

  public final ImageView imageViewLogo;

  public final LinearLayout llOr;

  private FragmentSignInPhoneNumberBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull AppCompatButton buttonProceed, @NonNull AppCompatButton buttonSignUp,
      @NonNull MobilePhoneEditText editTextPhoneNumber, @NonNull ImageView imageViewLogo,
      @NonNull LinearLayout llOr) {
    this.rootView = rootView;
    this.buttonProceed = buttonProceed;
    this.buttonSignUp = buttonSignUp;
    this.editTextPhoneNumber = editTextPhoneNumber;
    this.imageViewLogo = imageViewLogo;
    this.llOr = llOr;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the inflater returns the layout root itself
    // rather than parent; a non-null parent still supplies layout params for it. When
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_sign_in_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInPhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code with id still set
    // to the id that failed. For example, if buttonProceed is found but buttonSignUp is not, the
    // message names buttonSignUp.
    missingId: {
      id = R.id.buttonProceed;
      AppCompatButton buttonProceed = ViewBindings.findChildViewById(rootView, id);
      if (buttonProceed == null) {
        break missingId;
      }

      id = R.id.buttonSignUp;
      AppCompatButton buttonSignUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignUp == null) {
        break missingId;
      }

      id = R.id.editTextPhoneNumber;
      MobilePhoneEditText editTextPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhoneNumber == null) {
        break missingId;
      }

      id = R.id.imageViewLogo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.llOr;
      LinearLayout llOr = ViewBindings.findChildViewById(rootView, id);
      if (llOr == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CustomRelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentSignInPhoneNumberBinding((CustomRelativeLayout) rootView, buttonProceed,
          buttonSignUp, editTextPhoneNumber, imageViewLogo, llOr);
    }
    // getResourceName turns the int id into a readable name of the form package:type/entry for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
