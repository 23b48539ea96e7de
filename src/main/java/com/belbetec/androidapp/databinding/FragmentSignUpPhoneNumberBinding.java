/*
 * Binds the sign-up phone-number layout to typed fields: two buttons, a CheckBox, the phone edit
 * text, a logo image, the llOr container and two text views. inflate creates the tree from
 * R.layout.fragment_sign_up_phone_number and hands the root to bind. bind looks up all eight child
 * views by id and builds the binding only when each one is found. The fields are set once in the
 * private constructor, so the references stay fixed for the life of the binding while the views
 * themselves remain mutable.
 */
package com.belbetec.androidapp.databinding;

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

import com.belbetec.auth.view.CustomRelativeLayout;
import app.view.phone.MobilePhoneEditText;

import com.belbetec.androidapp.R;

public final class FragmentSignUpPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  public final AppCompatButton buttonProceed;

  public final AppCompatButton buttonSignIn;

  public final CheckBox checkboxIAmAdult;

  public final MobilePhoneEditText editTextPhoneNumber;

  public final ImageView imageViewLogo;

  public final LinearLayout llOr;

  public final TextView textViewFollowPolicy;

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
    // Detached inflation with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root, which is what bind needs.
    // Attaching is done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sign_up_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpPhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so when a check fails and breaks out, id
    // identifies exactly the view that was not found. With eight lookups, only the first missing
    // one in this order is reported.
    missingId: {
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

      // The CheckBox is looked up third, so a layout missing both it and textViewFollowPolicy
      // reports checkboxIAmAdult.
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

      // The root must be a CustomRelativeLayout; any other root class throws ClassCastException
      // before the binding exists.
      return new FragmentSignUpPhoneNumberBinding((CustomRelativeLayout) rootView, buttonProceed,
          buttonSignIn, checkboxIAmAdult, editTextPhoneNumber, imageViewLogo, llOr,
          textViewFollowPolicy, textViewIAmAdultCheckbox);
    }
    // The resource name makes the message readable; it is computed only when a lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
