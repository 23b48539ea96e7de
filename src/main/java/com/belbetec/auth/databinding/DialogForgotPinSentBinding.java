/*
 * Binds the layout of the dialog shown after a forgotten-PIN message is sent. inflate builds the
 * view tree, and bind finds the continue button, checkmark image, title and description inside it.
 * The private constructor keeps them in final fields exposed to callers. A missing view makes bind
 * throw NullPointerException naming the first absent id.
 */
package com.belbetec.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbetec.auth.R;

public final class DialogForgotPinSentBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout. bind casts the view it receives to that type, so another root
   * type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final ImageView imageViewCheckmark;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewTitle;

  private DialogForgotPinSentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonContinue, @NonNull ImageView imageViewCheckmark,
      @NonNull TextView textViewDescription, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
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
  public static DialogForgotPinSentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root has no container layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForgotPinSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the result is the layout's own root rather than the parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.dialog_forgot_pin_sent, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForgotPinSentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Views are checked in field order. If buttonContinue and imageViewCheckmark exist but
    // textViewDescription does not, id still refers to textViewDescription at the break, and
    // textViewTitle is never searched.
    missingId: {
      id = R.id.buttonContinue;
      AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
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

      return new DialogForgotPinSentBinding((ConstraintLayout) rootView, buttonContinue,
          imageViewCheckmark, textViewDescription, textViewTitle);
    }
    // This is reached only through a break. getResourceName turns the id into its
    // "package:id/name" text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
