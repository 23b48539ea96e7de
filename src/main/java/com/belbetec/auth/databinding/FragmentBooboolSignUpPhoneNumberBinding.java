/*
 * Binds eight views of the fragment_boobool_sign_up_phone_number layout under a
 * CustomRelativeLayout root: two AppCompatButtons, a CheckBox, a MobilePhoneEditText, an
 * ImageView, a LinearLayout and two TextViews. A caller obtains an instance only from inflate or
 * bind, and both paths go through bind's lookups. Those lookups either fill every field or throw
 * before any object is built.
 */
package com.belbetec.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.auth.R;
import com.belbetec.auth.view.CustomRelativeLayout;
import com.belbetec.auth.view.phone.MobilePhoneEditText;

public final class FragmentBooboolSignUpPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final AppCompatButton buttonProceed;

  @NonNull
  public final AppCompatButton buttonSignIn;

  /**
   * Holds only the CheckBox reference, so its checked state is read from the live view, not from a
   * copy taken at bind time.
   */
  @NonNull
  public final CheckBox checkboxIAmAdult;

  @NonNull
  public final MobilePhoneEditText editTextPhoneNumber;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final LinearLayout llOr;

  @NonNull
  public final TextView textViewFollowPolicy;

  @NonNull
  public final TextView textViewIAmAdultCheckbox;

  private FragmentBooboolSignUpPhoneNumberBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull AppCompatButton buttonProceed, @NonNull AppCompatButton buttonSignIn,
      @NonNull CheckBox checkboxIAmAdult, @NonNull MobilePhoneEditText editTextPhoneNumber,
      @NonNull ImageView imageViewLogo, @NonNull LinearLayout llOr,
      @NonNull TextView textViewFollowPolicy, @NonNull TextView textViewIAmAdultCheckbox) {
    this.rootView = rootView;
    this.buttonProceed = buttonProceed;
    this.buttonSignIn = buttonSignIn;
    this.checkboxIAmAdult = checkboxIAmAdult;
    this.editTextPhoneNumber = editTextPhoneNumber;
    this.imageViewLogo = imageViewLogo;
    this.llOr = llOr;
    this.textViewFollowPolicy = textViewFollowPolicy;
    this.textViewIAmAdultCheckbox = textViewIAmAdultCheckbox;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBooboolSignUpPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBooboolSignUpPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent serves only to produce layout params. Attachment is
    // done below by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_boobool_sign_up_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows attachment, so a failed lookup leaves root inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBooboolSignUpPhoneNumberBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    missingId: {
      // Each id is assigned before its lookup so the code after the block can report it. Lookups
      // go in field order, so with textViewFollowPolicy and checkboxIAmAdult both absent,
      // checkboxIAmAdult is named.
      id = R.id.buttonProceed;
      AppCompatButton buttonProceed = ViewBindings.findChildViewById(rootView, id);
      if (buttonProceed == null) {
        break missingId;
      }

      id = R.id.buttonSignIn;
      AppCompatButton buttonSignIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignIn == null) {
        break missingId;
      }

      id = R.id.checkboxIAmAdult;
      CheckBox checkboxIAmAdult = ViewBindings.findChildViewById(rootView, id);
      if (checkboxIAmAdult == null) {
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

      id = R.id.textViewFollowPolicy;
      TextView textViewFollowPolicy = ViewBindings.findChildViewById(rootView, id);
      if (textViewFollowPolicy == null) {
        break missingId;
      }

      id = R.id.textViewIAmAdultCheckbox;
      TextView textViewIAmAdultCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (textViewIAmAdultCheckbox == null) {
        break missingId;
      }

      // The cast holds only when the layout's top element is a CustomRelativeLayout; otherwise
      // ClassCastException is thrown even though every lookup succeeded.
      return new FragmentBooboolSignUpPhoneNumberBinding((CustomRelativeLayout) rootView,
          buttonProceed, buttonSignIn, checkboxIAmAdult, editTextPhoneNumber, imageViewLogo, llOr,
          textViewFollowPolicy, textViewIAmAdultCheckbox);
    }
    // id is resolved through the root's Resources to a full resource name, so the message points
    // at the exact missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
