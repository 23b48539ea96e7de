/*
 * Gives typed access to a phone-number sign-up layout whose CustomRelativeLayout root holds two
 * AppCompatButtons, a CheckBox, a MobilePhoneEditText, an ImageView, a LinearLayout and two
 * TextViews. inflate builds the layout from its resource and hands the root to bind. bind finds
 * the eight children by id in field order and builds the binding only once all are found.
 * Otherwise it throws with the resource name of the first missing id. The public fields are final,
 * so they keep referring to the views of a single inflation.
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

public final class FragmentSignUpPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final AppCompatButton buttonProceed;

  @NonNull
  public final AppCompatButton buttonSignIn;

  /**
   * Exposed as a plain CheckBox, so its checked state is read through the standard CompoundButton
   * methods.
   */
  @NonNull
  public final CheckBox checkboxIAmAdult;

  /**
   * Typed as MobilePhoneEditText, so its own methods can be called without a cast.
   */
  @NonNull
  public final MobilePhoneEditText editTextPhoneNumber;

  @NonNull
  public final ImageView imageViewLogo;

  /**
   * llOr is a LinearLayout container bound as a whole. Its own children get no fields here.
   */
  @NonNull
  public final LinearLayout llOr;

  @NonNull
  public final TextView textViewFollowPolicy;

  @NonNull
  public final TextView textViewIAmAdultCheckbox;

  private FragmentSignUpPhoneNumberBinding(@NonNull CustomRelativeLayout rootView,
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
  public static FragmentSignUpPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout's root for bind. The parent, if given,
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_sign_up_phone_number, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpPhoneNumberBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      // Lookups go in field order. With buttonSignIn and llOr both absent, the exception names
      // buttonSignIn.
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

      // Reached only after all eight lookups succeed. The cast throws ClassCastException if the
      // root is not a CustomRelativeLayout.
      return new FragmentSignUpPhoneNumberBinding((CustomRelativeLayout) rootView, buttonProceed,
          buttonSignIn, checkboxIAmAdult, editTextPhoneNumber, imageViewLogo, llOr,
          textViewFollowPolicy, textViewIAmAdultCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields package:type/entry, so a missing checkboxIAmAdult produces a message
    // ending in id/checkboxIAmAdult.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
