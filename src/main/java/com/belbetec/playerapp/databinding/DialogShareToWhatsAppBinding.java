/*
 * Holds typed references to the views of the dialog_share_to_whats_app layout: a share button, a
 * phone-number input, a checkmark image and two text views under a ConstraintLayout root. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks up each child by id
 * and builds the instance only when all five exist; otherwise it throws a NullPointerException
 * naming the first missing id. Fields are final and set once by the private constructor.
 */
package com.belbetec.playerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.playerapp.R;

public final class DialogShareToWhatsAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonShareToWhatsApp;

  @NonNull
  public final EditText editTextPhoneNumber;

  @NonNull
  public final ImageView imageViewCheckmark;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewTitle;

  private DialogShareToWhatsAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonShareToWhatsApp, @NonNull EditText editTextPhoneNumber,
      @NonNull ImageView imageViewCheckmark, @NonNull TextView textViewDescription,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonShareToWhatsApp = buttonShareToWhatsApp;
    this.editTextPhoneNumber = editTextPhoneNumber;
    this.imageViewCheckmark = imageViewCheckmark;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareToWhatsAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareToWhatsAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a parent only supplies layout params and the add on the
    // next line happens only when asked. attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_share_to_whats_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareToWhatsAppBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break it identifies the missing view for the
    // message below.
    int id;
    missingId: {
      id = R.id.buttonShareToWhatsApp;
      AppCompatButton buttonShareToWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (buttonShareToWhatsApp == null) {
        break missingId;
      }

      id = R.id.editTextPhoneNumber;
      EditText editTextPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhoneNumber == null) {
        break missingId;
      }

      id = R.id.imageViewCheckmark;
      ImageView imageViewCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCheckmark == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root is cast only after every child lookup succeeds, so a missing child is reported
      // before a root of the wrong type fails this cast with ClassCastException.
      return new DialogShareToWhatsAppBinding((ConstraintLayout) rootView, buttonShareToWhatsApp,
          editTextPhoneNumber, imageViewCheckmark, textViewDescription, textViewTitle);
    }
    // Reached only through a break; the message names the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
