/*
 * Binds the layout of the dialog confirming that the PIN has been reset. inflate builds the view
 * tree, and bind finds the continue button, checkmark image and four text views. These are stored
 * through the private constructor into final public fields. Of the layouts bound here, this one
 * has the most lookups. bind stops at the first view it cannot find and throws
 * NullPointerException with that view's resource name.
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

public final class DialogPinHasBeenResetBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final ImageView imageViewCheckmark;

  @NonNull
  public final TextView textViewDescription;

  /**
   * This dialog exposes four separate TextViews: title, PIN title, message and description. Each
   * must exist in the layout, or bind fails.
   */
  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewPinTitle;

  @NonNull
  public final TextView textViewTitle;

  private DialogPinHasBeenResetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonContinue, @NonNull ImageView imageViewCheckmark,
      @NonNull TextView textViewDescription, @NonNull TextView textViewMessage,
      @NonNull TextView textViewPinTitle, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.imageViewCheckmark = imageViewCheckmark;
    this.textViewDescription = textViewDescription;
    this.textViewMessage = textViewMessage;
    this.textViewPinTitle = textViewPinTitle;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPinHasBeenResetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root has no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPinHasBeenResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, because true would make the inflater return the parent rather than
    // the layout root that bind needs.
    View root = inflater.inflate(R.layout.dialog_pin_has_been_reset, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPinHasBeenResetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // The six lookups run in field order. If the first four views exist but textViewPinTitle is
    // missing, id still refers to textViewPinTitle at the break, and textViewTitle is never
    // searched.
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

      id = R.id.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.textViewPinTitle;
      TextView textViewPinTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPinTitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // This is reached only when all six views were found, so every constructor argument is
      // non-null.
      return new DialogPinHasBeenResetBinding((ConstraintLayout) rootView, buttonContinue,
          imageViewCheckmark, textViewDescription, textViewMessage, textViewPinTitle, textViewTitle);
    }
    // This is reached only through a break. getResourceName turns the id into "package:id/name"
    // text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
