/*
 * Binds five views of the fragment_sign_in_phone_number layout beneath a CustomRelativeLayout
 * root: two AppCompatButtons, a MobilePhoneEditText, an ImageView and a LinearLayout. A caller
 * gets an instance from one of the inflate overloads, or from bind on a tree it already has. bind
 * either resolves all five views or throws, so no half-filled binding is ever returned.
 */
package com.belbetec.auth.databinding;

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

import com.belbetec.auth.R;
import com.belbetec.auth.view.CustomRelativeLayout;
import com.belbetec.auth.view.phone.MobilePhoneEditText;

public final class FragmentSignInPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final AppCompatButton buttonProceed;

  @NonNull
  public final AppCompatButton buttonSignUp;

  @NonNull
  public final MobilePhoneEditText editTextPhoneNumber;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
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
    // No parent and no attachment, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false; parent, when given, only lets the inflater build matching
    // layout params. addView below needs parent non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sign_in_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInPhoneNumberBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    missingId: {
      // The five lookups stop at the first null; with imageViewLogo and llOr both absent, only
      // imageViewLogo appears in the message.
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

      return new FragmentSignInPhoneNumberBinding((CustomRelativeLayout) rootView, buttonProceed,
          buttonSignUp, editTextPhoneNumber, imageViewLogo, llOr);
    }
    // Only a break lands here, so id holds the failed lookup's id, turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
